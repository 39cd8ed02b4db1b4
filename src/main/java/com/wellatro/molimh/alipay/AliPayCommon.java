/*
 * Runs an Alipay payment or authorization on a new background thread and hands the result to the
 * caller's Handler as a Message. The context is cast to Activity in both tasks, so it must be one.
 * payinfo goes to the SDK unchanged. what is 200 (SDK_PAY_FLAG) for payment and 201
 * (SDK_AUTH_FLAG) for authorization.
 */
package com.wellatro.molimh.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayCommon {
    public static final int SDK_AUTH_FLAG = 201;
    public static final int SDK_PAY_FLAG = 200;
    private Handler mHandler;
    private Context mContext;
    private String payinfo;

    public AliPayCommon(Handler mHandler, Context context, String payinfo) {
        this.mHandler = mHandler;
        this.mContext = context;
        this.payinfo = payinfo;
    }

    public void pay() {
        Runnable payRunnable = new Runnable() {
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why this runs off the
                // main thread; it returns the outcome as one string.
                String resultStr = new PayTask((Activity) mContext).pay(payinfo, true);
                Message msg = new Message();
                msg.what = 200;
                msg.obj = resultStr;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    public void auth() {
        Runnable authRunnable = new Runnable() {
            public void run() {
                // authV2 returns a key-value map rather than a string, so the handler has to pick
                // the cast for obj by looking at what.
                Map<String, String> result = new AuthTask((Activity) mContext).authV2(payinfo, true);
                Message msg = new Message();
                msg.what = 201;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(authRunnable).start();
    }
}
