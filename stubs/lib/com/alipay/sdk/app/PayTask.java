// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served by any registry here. Billing is not
// available, so every payment answers unpaid: resultStatus is never 9000 and the memo says why.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String STATUS = "4000";
    static final String MEMO = "支付宝支付不可用";

    public PayTask(Activity activity) {
    }

    // the callers split the answer at ';' and cut "memo={" and "}" off the second part
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }
}
