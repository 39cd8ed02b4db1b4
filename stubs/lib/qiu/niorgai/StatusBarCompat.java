// Stand-in for StatusBarCompat (qiu.niorgai), not served by any registry here:
// makes the status bar translucent through the window flags.
package qiu.niorgai;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarCompat {

    public static void translucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
