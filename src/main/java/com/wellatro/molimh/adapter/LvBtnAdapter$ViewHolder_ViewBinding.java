/*
 * Binds an LvBtnAdapter.ViewHolder's row container, icon, name, right-side icon and text, and its
 * two divider views to ids in a row view, then clears them in unbind. The dividers use
 * findRequiredView without a type cast because their fields are plain View. A missing id throws
 * during construction, and unbind works only once.
 */
package com.wellatro.molimh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class LvBtnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LvBtnAdapter.ViewHolder target;

    public LvBtnAdapter$ViewHolder_ViewBinding(LvBtnAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rlt_button = Utils.findRequiredViewAsType(source, R.id.rlt_button, "field 'rlt_button'", RelativeLayout.class);
        target.iv_button_image = Utils.findRequiredViewAsType(source, R.id.iv_button_image, "field 'iv_button_image'", ImageView.class);
        target.tv_button_name = Utils.findRequiredViewAsType(source, R.id.tv_button_name, "field 'tv_button_name'", TextView.class);
        target.iv_button_right = Utils.findRequiredViewAsType(source, R.id.iv_button_right, "field 'iv_button_right'", ImageView.class);
        target.tv_button_right = Utils.findRequiredViewAsType(source, R.id.tv_button_right, "field 'tv_button_right'", TextView.class);
        // No class argument here, so any view type is accepted for the two dividers.
        target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
        target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    }

    @Override
    public void unbind() {
        LvBtnAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first turns a second unbind into an IllegalStateException.
        this.target = null;

        target.rlt_button = null;
        target.iv_button_image = null;
        target.tv_button_name = null;
        target.iv_button_right = null;
        target.tv_button_right = null;
        target.line_1 = null;
        target.line_2 = null;
    }
}
