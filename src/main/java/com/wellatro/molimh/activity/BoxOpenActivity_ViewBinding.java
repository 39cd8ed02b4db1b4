/*
 * Wires the views of a BoxOpenActivity layout into that activity's fields, and clears them again
 * on unbind. The constructor finds thirteen views by resource id and casts each one to the widget
 * type of its field. unbind drops the activity reference and nulls the same fields, so they no
 * longer hold views.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class BoxOpenActivity_ViewBinding implements Unbinder {

    private BoxOpenActivity target;

    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public BoxOpenActivity_ViewBinding(BoxOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoxOpenActivity_ViewBinding(BoxOpenActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not under source or the view is
        // not of the requested class. The quoted field name only labels that error.
        target.llt_one_shot = Utils.findRequiredViewAsType(source, R.id.llt_one_shot, "field 'llt_one_shot'", LinearLayout.class);
        target.iv_one_shot_img = Utils.findRequiredViewAsType(source, R.id.iv_one_shot_img, "field 'iv_one_shot_img'", ImageView.class);
        target.tv_one_shot_shape = Utils.findRequiredViewAsType(source, R.id.tv_one_shot_shape, "field 'tv_one_shot_shape'", TextView.class);
        target.tv_one_shot_name = Utils.findRequiredViewAsType(source, R.id.tv_one_shot_name, "field 'tv_one_shot_name'", TextView.class);
        target.tv_one_shot_price = Utils.findRequiredViewAsType(source, R.id.tv_one_shot_price, "field 'tv_one_shot_price'", TextView.class);
        target.llt_five_shot = Utils.findRequiredViewAsType(source, R.id.llt_five_shot, "field 'llt_five_shot'", LinearLayout.class);
        target.llt_five_shot_1 = Utils.findRequiredViewAsType(source, R.id.llt_five_shot_1, "field 'llt_five_shot_1'", LinearLayout.class);
        target.llt_five_shot_2 = Utils.findRequiredViewAsType(source, R.id.llt_five_shot_2, "field 'llt_five_shot_2'", LinearLayout.class);
        target.tv_recycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tv_recycle'", TextView.class);
        target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
        target.tv_boxs_go = Utils.findRequiredViewAsType(source, R.id.tv_boxs_go, "field 'tv_boxs_go'", TextView.class);
        target.iv_open_box_gif = Utils.findRequiredViewAsType(source, R.id.iv_open_box_gif, "field 'iv_open_box_gif'", ImageView.class);
        target.llt_box_open = Utils.findRequiredViewAsType(source, R.id.llt_box_open, "field 'llt_box_open'", LinearLayout.class);
    }

    /**
     * Works once per binding: the first call clears target, and a second call hits the guard below
     * and throws.
     */
    @Override
    public void unbind() {
        BoxOpenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding itself stops referring to the
        // activity.
        this.target = null;

        // Nulls every field the constructor set; a field added to one list must also be added to
        // the other.
        target.llt_one_shot = null;
        target.iv_one_shot_img = null;
        target.tv_one_shot_shape = null;
        target.tv_one_shot_name = null;
        target.tv_one_shot_price = null;
        target.llt_five_shot = null;
        target.llt_five_shot_1 = null;
        target.llt_five_shot_2 = null;
        target.tv_recycle = null;
        target.tv_again = null;
        target.tv_boxs_go = null;
        target.iv_open_box_gif = null;
        target.llt_box_open = null;
    }
}
