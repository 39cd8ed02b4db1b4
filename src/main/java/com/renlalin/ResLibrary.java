/*
 * Exposes one native string method from the DataNdk library, loaded at class initialization.
 */
package com.renlalin;

import android.content.Context;

public class ResLibrary {

    static {
        System.loadLibrary("DataNdk");

    }

    public static native String GetPwd(String src, Context context);


}
