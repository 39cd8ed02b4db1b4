package com.wellatro.molimh.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.wellatro.molimh.MagicShopApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a WeChat payment from the pay data the server sent. The result comes back through
 * WXPayEntryActivity.
 */
public class WXPayCommon {

    private static WXPayCommon instance;

    private WXPayCommon() {
    }

    public static WXPayCommon getInstance(Context context) {
        if (instance == null) {
            instance = new WXPayCommon();
        }
        return instance;
    }

    /**
     * The order carries its own pay app id, which is registered before the request is sent.
     */
    public void startPay(JSONObject json) throws JSONException {
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        MagicShopApplication.getInstance().regToWxPay(req.appId);
        MagicShopApplication.wxapiPayMap.get(req.appId).sendReq(req);
    }
}
