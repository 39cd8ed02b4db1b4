/*
 * Glide transformation for rounded corners: it centre-crops the source to the requested size, then
 * paints the crop through a shader as a round rectangle onto a pooled or new bitmap of the same
 * size, so the four corners outside the arcs stay transparent.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 圆角图片：先居中裁剪到目标大小，再切 4dp 圆角。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        // The radius is 4dp converted to pixels, for example 12px on a density-3 screen.
        radius = context.getResources().getDisplayMetrics().density * 4;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The pooled bitmap is offered to centerCrop as storage to reuse; the crop it returns is
        // outWidth by outHeight.
        Bitmap cropped = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888), toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, cropped.getWidth(), cropped.getHeight());
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache key, so screens with different densities give different
        // keys.
        return getClass().getName() + radius;
    }
}
