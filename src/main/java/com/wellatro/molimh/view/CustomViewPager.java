/*
 * Lets a ViewPager keep its normal paging while telling callers that moves more vertical than
 * horizontal went unhandled.
 */
package com.wellatro.molimh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Down coordinates kept between events, compared on each move.
     */
    private float mDownX, mDownY;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports the touch as not handled when a move is more vertical than horizontal.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Super runs first on every event, so paging state updates whatever is returned.
        boolean handled = super.onTouchEvent(ev);
        float x, y;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                x = ev.getX();
                y = ev.getY();

                // Down (0,0), move (10,30): 30-10=20>0, so false; equal distances stay handled.
                if (Math.abs(y - mDownY) - Math.abs(x - mDownX) > 0) {
                    handled = false;
                }
                break;
        }
        return handled;
    }

}
