// Stand-in for the Umeng common SDK (com.umeng.commonsdk), not served by any registry here: a no-op
// (no OAID is ever handed out).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
    }

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }
}
