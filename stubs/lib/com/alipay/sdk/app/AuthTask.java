// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served by any registry here. Alipay is not
// available, so every authorisation answers failed: resultStatus is never 9000 and the memo says why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.STATUS);
        result.put("memo", PayTask.MEMO);
        result.put("result", "");
        return result;
    }
}
