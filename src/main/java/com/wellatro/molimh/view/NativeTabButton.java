/*
 * Builds a bottom tab in code as a centred vertical stack with a square icon over a small caption.
 * Callers set the index, the two drawables and the title. setSelectedButton then swaps the icon
 * and the caption colour. A tap passes the stored index to MainActivity.setFragmentShow, so the
 * view's context must be a MainActivity or the cast in onClick fails.
 */
package com.wellatro.molimh.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.activity.MainActivity;
import com.wellatro.molimh.utils.StringUtil;

/**
 * A bottom tab of MainActivity: icon over title, each in a selected and an unselected state.
 */
public class NativeTabButton extends LinearLayout implements View.OnClickListener {

    /**
     * The position handed to MainActivity on a tap; it stays 0 until setIndex is called.
     */
    private int mIndex;
    private ImageView mImage;
    private TextView mTitle;
    private Drawable mSelectedImg;
    private Drawable mUnselectedImg;

    public NativeTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        // Converts 24 dp to pixels for the screen's density, and the result sets both sides of the
        // square icon.
        int size = StringUtil.dip2px(context, 24);
        addView(mImage, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setSelectedImage(Drawable drawable) {
        mSelectedImg = drawable;
    }

    public void setUnselectedImage(Drawable drawable) {
        mUnselectedImg = drawable;
    }

    /**
     * Both drawables should be set before this runs; if the chosen one is null, the icon is
     * cleared.
     */
    public void setSelectedButton(boolean selected) {
        mImage.setImageDrawable(selected ? mSelectedImg : mUnselectedImg);
        mTitle.setTextColor(getResources().getColor(selected ? R.color.red_f : R.color.colorTabButtonText));
    }

    /**
     * Nothing else listens to the tabs, so a tap switches MainActivity itself.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) getContext()).setFragmentShow(mIndex);
    }
}
