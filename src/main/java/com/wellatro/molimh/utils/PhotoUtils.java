/*
 * Reports whether shared external storage is mounted with read and write access.
 */
package com.wellatro.molimh.utils;

import android.os.Environment;

public class PhotoUtils {

    /**
     * 外部存储是否可用
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
