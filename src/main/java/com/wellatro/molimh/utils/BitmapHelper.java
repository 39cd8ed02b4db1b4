/*
 * Prepares and saves images and opens WeChat. createBitFromPath reads the image size first, picks
 * a power-of-two sample so the longer side fits MAX_SIDE, decodes at that size and writes a JPEG
 * to the cache directory. saveImageToGallery writes to the app's Pictures folder and posts its
 * result toast to the main thread.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.bean.BitBean;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapHelper {
    // 上传图片的最长边
    private static final int MAX_SIDE = 1080;

    /**
     * 读取 bean.drr 的图片，缩小后压成 jpg 放到 bean.file 待上传；读不出图片时 file 为 null
     */
    public static BitBean createBitFromPath(Context context, BitBean bean) {
        if (bean.drr == null) {
            return bean;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(bean.drr, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For 4000x3000, 4000/2 = 2000 is still
        // over 1080, but 4000/4 = 1000 is not, so the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(bean.drr, options);
        // A null result means the path did not decode. The bean then returns unchanged, with file
        // still unset.
        if (bmp == null) {
            return bean;
        }
        try {
            // The timestamp name keeps each upload in its own cache file. Nothing here deletes
            // them.
            File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
            bean.bmp = bmp;
            bean.file = file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 图片存到相册（应用的 Pictures 目录）并通知媒体库；可在子线程调用，结果在主线程提示
     */
    public static void saveImageToGallery(final Context context, Bitmap bmp) {
        boolean saved = false;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The scan broadcast asks the media store to index the new file so galleries can list
            // it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String msg = saved ? "图片已保存到相册" : "图片保存失败";
        // Posting to the main looper lets the toast show even when the save ran on a worker
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(context, msg));
    }

    /**
     * 打开微信，没有安装时提示
     */
    public static void openWeixin(Context context) {
        // Uses the application's shared WeChat API object, which must already be set up.
        if (!MagicShopApplication.wxapi.openWXApp()) {
            ToastUtils.showToast(context, "请先安装微信");
        }
    }
}
