/*
 * Takes WeChat SDK callbacks for login and share through the shared MagicShopApplication.wxapi. It
 * does this both when the activity is created and when a running instance gets a new intent.
 * handleIntent parses the intent and calls back onReq or onResp on this activity. The activity
 * shows nothing of its own: every answer ends in finish().
 */
package com.wellatro.molimh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wellatro.molimh.MagicShopApplication;
import com.wellatro.molimh.activity.BaseActivity;
import com.wellatro.molimh.activity.LoginActivity;
import com.wellatro.molimh.activity.LoginFromPhoneActivity;
import com.wellatro.molimh.activity.LoginFromPhoneNewActivity;

/**
 * WeChat's answers to login and share. A login code goes to the login screen that asked for it
 * (by the request's state) as message 1; a finished share sends the "share_wx" broadcast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's answer out of the launching intent and calls onResp
        // synchronously with it.
        MagicShopApplication.wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this answer rather than the
        // one that first started the activity.
        setIntent(intent);
        MagicShopApplication.wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Non-OK answers, such as a user cancel or a refusal, send no handler message and no
        // broadcast; the activity just closes.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // Stays null for any state other than the two below, so an answer with an unknown
                // state is dropped without a message.
                Handler handler = null;
                if ("login".equals(authResp.state)) {
                    // Depends on the static LoginActivity instance still being set, so the login
                    // screen must be alive when the answer arrives.
                    handler = LoginActivity.loginActivityInstance.loginHandler;
                } else if ("loginFromPhoneActivity".equals(authResp.state)) {
                    // Both phone login screens send this state; the one on screen asked.
                    handler = BaseActivity.mContext instanceof LoginFromPhoneActivity
                            ? LoginFromPhoneActivity.loginActivityInstance.loginHandler
                            : LoginFromPhoneNewActivity.loginActivityInstance.loginHandler;
                }
                if (handler != null) {
                    // Message what is 1 and obj is WeChat's one-time auth code, which the login
                    // screen exchanges with the server.
                    handler.obtainMessage(1, authResp.code).sendToTarget();
                }
            } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                sendBroadcast(new Intent("share_wx"));
            }
        }
        // Runs on every outcome, so this entry screen never stays on top of the screen that made
        // the request.
        finish();
    }
}
