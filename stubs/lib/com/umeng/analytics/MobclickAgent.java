// Stand-in for Umeng analytics (com.umeng.analytics), not served by any registry here: a no-op.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
