/*
 * Wraps a PopupWindow built from one inflated layout. The Builder collects the context, layout id,
 * size, focus, outside dismissal and animation; builder() inflates the layout and configures the
 * window at once, so every setter must be called before it. showAtLocation needs the context to be
 * an Activity, whose decor view anchors the window, and getItemView finds children of the inflated
 * layout for wiring clicks.
 */
package com.wellatro.molimh.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over one inflated layout, set up through Builder.
 */
public class CustomPopupWindow {

    private PopupWindow mPopupWindow;
    private View contentView;
    private Context mContext;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        // Inflated with a null parent, so layout params on the layout's root are ignored and the
        // builder's width and height decide the size.
        contentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        // Width and height are pixel sizes or LayoutParams constants such as MATCH_PARENT; the
        // fourth argument makes the window focusable so it receives key events such as back.
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.fouse);
        // Outside touches reach the window only when it has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // When true, a touch outside the window dismisses it.
        mPopupWindow.setOutsideTouchable(builder.outsideCancel);
        // If never set, animStyle is 0, which turns animation off rather than using the default.
        mPopupWindow.setAnimationStyle(builder.animStyle);
    }

    /**
     * Shows the window over the context's screen. The layout only names that screen: it is not
     * inflated again, since a layout with fragments (activity_main) would add them a second time.
     */
    public CustomPopupWindow showAtLocation(int rootviewId, int gravity, int x, int y) {
        // Precondition: mContext is an Activity, otherwise this cast throws ClassCastException.
        View rootview = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(rootview, gravity, x, y);
        return this;
    }

    /**
     * 根据id获取view
     */
    public View getItemView(int viewId) {
        // Returns null when the id is not in the inflated layout.
        return contentView.findViewById(viewId);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean fouse;
        private boolean outsideCancel;
        private int animStyle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * Each call makes a new window and inflates the layout again.
         */
        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
