package com.wellatro.molimh.wxapi;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wellatro.molimh.MagicShopApplication;

/**
 * Shares to WeChat as it is built. scene: 2 friends, 1 timeline. type: 1 the image file at
 * imagePath, 4 the web page url with title and description.
 */
public class WXShareWxUtil {

    public WXShareWxUtil(Context context, int scene, int type, String imagePath, String url, String title, String description) {
        WXMediaMessage msg = new WXMediaMessage();
        if (type == 1) {
            msg.mediaObject = new WXImageObject(BitmapFactory.decodeFile(imagePath));
        } else {
            msg.mediaObject = new WXWebpageObject(url);
        }
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MagicShopApplication.wxapi.sendReq(req);
    }
}
