package com.wellatro.molimh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wellatro.molimh.MagicShopApplication;

/**
 * WeChat's answer to a payment, read with the API of the pay app id that WXPayCommon registered.
 * The result goes to the pay screens' WXPayResultBroadCast as the "wxPaySuccess" broadcast with
 * errCode (0 ok, -1 failed, -2 cancelled) and payMessage.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MagicShopApplication.wxapiPayMap.get(MagicShopApplication.wxapiPayID).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MagicShopApplication.wxapiPayMap.get(MagicShopApplication.wxapiPayID).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("wxPaySuccess");
            intent.putExtra("errCode", resp.errCode);
            intent.putExtra("payMessage", String.valueOf(resp.errStr));
            sendBroadcast(intent);
        }
        finish();
    }
}
