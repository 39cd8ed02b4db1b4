/*
 * Binds three native string functions, each also taking a Context, to the DataNdk library loaded
 * when this class initializes.
 */
package com.renlalin;

import android.content.Context;

public class DataEncryption {
    static {
        System.loadLibrary("DataNdk");

    }

    public static native String Encryption(String src, Context context);


    public static native String Decrypt(String src, Context context);


    public static native String Md5(String src, Context context);
}
