/*
 * Binds the capture screen's viewfinder overlay and its camera preview surface into
 * CaptureActivity fields, and nulls both on unbind.
 */
package com.wellatro.molimh.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellatro.molimh.R;
import com.wellatro.molimh.zxing.view.ViewfinderView;

public class CaptureActivity_ViewBinding implements Unbinder {

    private CaptureActivity target;

    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        // The field viewfinderView maps to layout id viewfinder_view and surfaceView maps to
        // preview_view, so renaming either side means changing this line.
        target.viewfinderView =  Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
        target.surfaceView =  Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.viewfinderView = null;
        target.surfaceView = null;
    }
}
