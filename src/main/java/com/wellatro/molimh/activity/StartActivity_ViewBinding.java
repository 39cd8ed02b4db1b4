/*
 * Looks up three required views of a StartActivity (a loading image, a splash container frame and
 * a shadow layout) from a source view and assigns them to the activity's fields. unbind sets those
 * fields back to null.
 */
package com.wellatro.molimh.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;

public class StartActivity_ViewBinding implements Unbinder {

    private StartActivity target;

    public StartActivity_ViewBinding(StartActivity target) {
        // When no source view is given, the lookups run against the window's decor view, so the
        // activity's content must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        target.iv_app_loading = Utils.findRequiredViewAsType(source, R.id.iv_app_loading, "field 'iv_app_loading'", ImageView.class);
        target.spContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'spContainer'", FrameLayout.class);
        target.llt_shadow = Utils.findRequiredViewAsType(source, R.id.llt_shadow, "field 'llt_shadow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StartActivity target = this.target;
        // The target reference is cleared on the first call, so any later call to unbind throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_app_loading = null;
        target.spContainer = null;
        target.llt_shadow = null;
    }
}
