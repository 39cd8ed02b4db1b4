/*
 * Resolves a file inside a named folder of the app's external files directory, creating the folder
 * on demand; the file itself is only named, not created.
 */
package com.wellatro.molimh.utils;

import com.wellatro.molimh.MagicShopApplication;

import java.io.File;

public class FileUtils {

    /**
     * 应用外部存储下 dirName 目录里的文件，目录不存在时先创建
     */
    public static File getFileFromName(String dirName, String fileName) {
        File dir = new File(MagicShopApplication.getInstance().getExternalFilesDir(null), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
