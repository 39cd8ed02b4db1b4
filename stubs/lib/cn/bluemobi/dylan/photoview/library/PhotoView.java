// Stand-in for PhotoView (cn.bluemobi.dylan.photoview.library), not served by any registry here:
// the full-screen image of ImagesActivity, a plain ImageView.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
