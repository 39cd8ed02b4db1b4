// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by any registry here:
// a layout around its content view. Pulling down while the content is at its top calls the refresh listener,
// pulling up while it is at its end calls the load-more listener; the content stays pulled aside until
// finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer view is drawn: while pulled or busy, the content is only shifted and the gap
 * beside it stays empty, whereas the library always fills that gap with a header or footer view.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private int state = IDLE;
    private float downY;
    private float offset;
    private final int touchSlop;
    // how far the content must be pulled to start a refresh or a load
    private final int triggerOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (50 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> finish(REFRESHING), delayed);
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(() -> finish(LOADING), delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(dy);
                if (state == PULL_DOWN) {
                    moveContent(Math.max(0, dy / 2));
                } else if (state == PULL_UP) {
                    moveContent(Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private boolean startPull(float dy) {
        if (state == IDLE) {
            if (dy > touchSlop && refreshListener != null && !canScroll(this, -1)) {
                state = PULL_DOWN;
            } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !canScroll(this, 1)) {
                state = PULL_UP;
            }
        }
        return state == PULL_DOWN || state == PULL_UP;
    }

    private void release() {
        if (state == PULL_DOWN && offset >= triggerOffset) {
            state = REFRESHING;
            settle(triggerOffset);
            refreshListener.onRefresh(this);
        } else if (state == PULL_UP && -offset >= triggerOffset) {
            state = LOADING;
            settle(-triggerOffset);
            loadmoreListener.onLoadmore(this);
        } else if (state == PULL_DOWN || state == PULL_UP) {
            state = IDLE;
            settle(0);
        }
    }

    private void finish(int running) {
        if (state == running) {
            state = IDLE;
            settle(0);
        }
    }

    // the content can still scroll this way (-1 up, 1 down) somewhere inside; a list's rows don't count
    private static boolean canScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            if (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && !child.isScrollContainer() && canScroll((ViewGroup) child, direction)) {
                return true;
            }
        }
        return false;
    }

    private void moveContent(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    private void settle(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(y).setDuration(200);
        }
    }
}
