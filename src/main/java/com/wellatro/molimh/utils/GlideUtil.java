/*
 * Loads a picture as a bitmap into a custom target that sizes the ImageView to a fixed width and
 * to either a fixed or a proportional height, optionally growing a parent container to that
 * height. All three public overloads lead into load and differ only in the fixed height and parent
 * they pass. The same placeholder resource is shown while loading and again on failure.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtil {

    /**
     * 按给定宽度显示图片，高度随图片比例
     */
    public static void loadIntoWithWidth(Context context, String url, int placeholder, ImageView imageView, int width) {
        load(context, url, placeholder, imageView, width, 0, null);
    }

    /**
     * 同上，并把 parent（如轮播的 ViewPager）撑到图片的高度
     */
    public static void loadIntoWithWidth(Context context, String url, int placeholder, ImageView imageView, int width, View parent) {
        load(context, url, placeholder, imageView, width, 0, parent);
    }

    /**
     * height 大于 0 时用固定高度，为 0 时高度随图片比例
     */
    public static void loadIntoWithWidth(Context context, String url, int placeholder, ImageView imageView, int width, int height) {
        load(context, url, placeholder, imageView, width, height, null);
    }

    private static void load(Context context, String url, int placeholder, final ImageView imageView, final int width, final int height, final View parent) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholderDrawable) {
                imageView.setImageDrawable(placeholderDrawable);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Proportional height uses integer math: a 750x500 image at width 360 gives 360 *
                // 500 / 750 = 240.
                int h = height > 0 ? height : width * bitmap.getHeight() / bitmap.getWidth();
                setSize(imageView, width, h);
                imageView.setImageBitmap(bitmap);
                // The parent only grows and its width stays as it is: with pages of different
                // heights it keeps the tallest seen so far.
                if (parent != null && parent.getLayoutParams() != null && parent.getLayoutParams().height < h) {
                    setSize(parent, parent.getLayoutParams().width, h);
                }
            }
        });
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params yet gets plain ViewGroup params; otherwise the existing
        // object, which may be a subclass carrying margins, is edited and set again so a new
        // layout pass is requested.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }
}
