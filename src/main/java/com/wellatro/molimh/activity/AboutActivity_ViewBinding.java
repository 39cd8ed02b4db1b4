/*
 * Connects AboutActivity's six view fields to views found by id under a root view, and later
 * clears them. The one-argument constructor uses the window's decor view as the root, so it only
 * finds the views once the layout has been set. unbind nulls the stored target before clearing the
 * fields.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // When the id is absent or the view has a different type, this lookup throws, and the
        // message names the field using the given text.
        target.tv_xieyi_yonghu = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_yonghu, "field 'tv_xieyi_yonghu'", TextView.class);
        target.tv_xieyi_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_yinsi, "field 'tv_xieyi_yinsi'", TextView.class);
        target.tv_xieyi_recharge = Utils.findRequiredViewAsType(source, R.id.tv_xieyi_recharge, "field 'tv_xieyi_recharge'", TextView.class);
        target.tv_xieyi_sevice = Utils.findRequiredViewAsType(source,R.id.tv_xieyi_sevice, "field 'tv_xieyi_sevice'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.iv_launcher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'iv_launcher'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second call to unbind finds target already null and throws here rather than clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_xieyi_yonghu = null;
        target.tv_xieyi_yinsi = null;
        target.tv_xieyi_recharge = null;
        target.tv_xieyi_sevice = null;
        target.tv_version = null;
        target.iv_launcher = null;

    }
}
