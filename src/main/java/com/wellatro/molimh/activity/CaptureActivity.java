/*
 * Shows the scan layout and binds its preview surface and finder overlay to the two fields. Every
 * other BaseActivity step is left empty, and getTopViews returns null rather than a TopView.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellatro.molimh.R;
import com.wellatro.molimh.view.TopView;
import com.wellatro.molimh.zxing.view.ViewfinderView;

/**
 * Scan screen: the preview surface with the finder frame drawn over it. No camera is opened here.
 */
public class CaptureActivity extends BaseActivity {

    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // installs.
        ButterKnife.bind(this);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected TopView getTopViews() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected BaseActivity getAct() {
        return this;
    }

    @Override
    protected void onClickEvent(View view) {

    }
}
