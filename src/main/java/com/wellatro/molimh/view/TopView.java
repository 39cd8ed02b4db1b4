package com.wellatro.molimh.view;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * The top-bar views a screen shows; BaseActivity.showTopView makes each non-null one visible.
 */
public class TopView {

    public List<View> topViews;

    public TopView(View... views) {
        topViews = Arrays.asList(views);
    }
}
