/*
 * Wraps android.util.Log behind one global switch; the one-argument forms use the shared tag.
 */
package com.wellatro.molimh.utils;

/**
 * 日志，isDebug 为 false 时不输出。消息可以为 null 或任意对象。
 */
public class Log {
    /**
     * Public and mutable, so any code can silence all output at runtime by setting it to false.
     */
    public static boolean isDebug = true;
    private static final String TAG = "molimh";

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isDebug) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, Object msg) {
        if (isDebug) {
            android.util.Log.v(tag, String.valueOf(msg));
        }
    }
}
