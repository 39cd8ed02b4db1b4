/*
 * Renders images for sharing: createQRImage encodes text into a black-and-white QR bitmap pixel by
 * pixel, and viewSaveToImage paints a laid-out view onto a white bitmap and writes it as a JPEG
 * through FileUtils. Both catch their own encoding or file failures and return a sentinel (null or
 * an empty string) instead of throwing, so callers must check the result before using it.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CodeImageUtil {

    /**
     * 生成二维码图片，内容为空或生成失败时返回 null
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix) {
        if (StringUtil.isBlank(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII content such as Chinese text be encoded; a margin of 1 keeps
            // the quiet zone around the code one module wide, narrower than the writer's default.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major buffer: the pixel at (x, y) sits at index y * widthPix + x, so x=3, y=2 on
            // a 200-wide image is index 403.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把已显示的 view 画成图片保存，返回文件路径，失败时返回空串
     */
    public static String viewSaveToImage(Context context, View view) {
        // Precondition: the view is already measured and laid out, since createBitmap rejects a
        // zero width or height and this call runs before the try block.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first so transparent parts of the view come out white in the JPEG,
        // which has no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try {
            // The file name is fixed, so each call overwrites the previously saved share card.
            File file = FileUtils.getFileFromName("YPP", "myShareCard.jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
