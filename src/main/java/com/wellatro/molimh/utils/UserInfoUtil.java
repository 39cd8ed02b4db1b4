/*
 * Groups static helpers for the signed-in user: a server fetch that caches the profile in Hawk
 * under "userinfo", builders for share links from that cached profile and the stored "uid", a
 * device-details upload, and two bottom popups for sharing. shareUrl, shareUrlCode and
 * showMoneyTreeSharePopWindow dereference the cached profile directly, so it must already be
 * stored, and refreshUserInfo is the code here that writes it. Both popups pass their button
 * clicks to WXShareWxUtil and then dismiss themselves. Network calls go through RestClient
 * asynchronously, and only their success callbacks are handled here.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;
import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.UserInfoBean;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.view.CustomPopupWindow;
import com.wellatro.molimh.wxapi.WXShareWxUtil;

import java.util.HashMap;
import java.util.Map;

public class UserInfoUtil {

    /**
     * Posts the stored uid and, on success, takes the "userinfo" section of the reply, parses it
     * into a UserInfoBean and replaces the cached copy; the method returns before the reply
     * arrives, so callers cannot read the new value right away.
     */
    public static void refreshUserInfo(final Context mContext) {
        Map params = new HashMap<String, Object>();
        params.put("uid", Hawk.get("uid"));

        RequestParams requestParams = StringUtil.convertParams2(params, mContext);
        RestClient.post(UrlUtils.userInfo(), requestParams, mContext, new LoadingResponseHandler(mContext, false, null, "userinfo") {
            @Override
            protected void success(String result) {
                String data = StringUtil.convertResultData(result, "userinfo");
                UserInfoBean mUserInfoBean = JSONObject.parseObject(data, UserInfoBean.class);
                Hawk.put("userinfo", mUserInfoBean);
                Log.d("refreshUserInfo success...");
            }
        });
    }

    /**
     * @param shaetContext     上下文
     * @param shareUrl         分享链接
     * @param shareTitle       分享标题
     * @param shareDescription 分享描述
     */
    public static void showShareWindow(final Context shaetContext, final String shareUrl, final String shareTitle, final String shareDescription) {

        // The popup is shown before its item views are looked up, and the lambdas below capture it
        // so each button can close it after acting.
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(shaetContext)
                .setContentView(R.layout.window_show_share_type)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_share_face, Gravity.BOTTOM, 0, 0);

        popupWindow.getItemView(R.id.tv_wx_friend).setOnClickListener(v -> {
            // Sends the link, title and description with an empty image path; the two buttons
            // differ only in the first numeric argument.
            new WXShareWxUtil(shaetContext, 2, 4, "", shareUrl, shareTitle, shareDescription);
            popupWindow.dismiss();
        });
        popupWindow.getItemView(R.id.tv_wx_friends).setOnClickListener(v -> {
            new WXShareWxUtil(shaetContext, 1, 4, "", shareUrl, shareTitle, shareDescription);
            popupWindow.dismiss();
        });

        // Tapping layout_select closes the popup without sharing.
        popupWindow.getItemView(R.id.layout_select).setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Appends the value as a uid query parameter without escaping, e.g. base "B" and "x7" give
     * "B?uid=x7".
     */
    public static String enCodeShareUrl(String baseUrl, String enCodeUid) {
        return baseUrl + "?uid=" + enCodeUid;
    }

    public static String deCodeShareUid(String enCodeUid) {
        return enCodeUid;
    }

    /**
     * Requires a cached UserInfoBean, else reading shareurl throws; with shareurl "S", uid 7 and
     * wstate 2 the result is "S?uid=7&wstate=2".
     */
    public static String shareUrl(int wstate) {
        UserInfoBean mUserInfoBean = Hawk.get("userinfo");
        String resultStr = mUserInfoBean.shareurl;
        // The Object cast selects String.valueOf(Object), so a stored number or string becomes
        // text and a missing uid becomes "null".
        resultStr += "?uid=" + String.valueOf((Object) Hawk.get("uid")) + "&wstate=" + wstate;
        return resultStr;
    }

    /**
     * Builds the same string as shareUrl for the same wstate and cached values.
     */
    public static String shareUrlCode(int wstate) {
        UserInfoBean mUserInfoBean = Hawk.get("userinfo");
        String resultStr = mUserInfoBean.shareurl;
        resultStr += "?uid=" + String.valueOf((Object) Hawk.get("uid")) + "&wstate=" + wstate;
        return resultStr;
    }

    public static void uploadUserInfo(final Context context, final String jpushid) {
        // Unlike the other methods, this reads the stored uid as a String, so it must have been
        // saved as a String.
        String uid = Hawk.get("uid");
        // Location fields are sent as fixed zeros and empty strings; only the uid, jpushid and
        // device details vary between calls.
        Map params = new HashMap<String, Object>();
        params.put("uid", uid);
        params.put("province", 0);
        params.put("city", 0);
        params.put("area", 0);
        params.put("lat", "");
        params.put("lng", "");
        params.put("manufacturer", PhoneInfo.getDeviceManufacturer());
        params.put("product", PhoneInfo.getDeviceProduct());
        params.put("brand", PhoneInfo.getDeviceBrand());
        params.put("model", PhoneInfo.getDeviceModel());
        params.put("board", PhoneInfo.getDeviceBoard());
        params.put("device", PhoneInfo.getDeviceDevice());
        params.put("imei", PhoneInfo.phoneImsi());
        params.put("phonetype", "android");
        params.put("ip", PhoneInfo.DeviceIP);
        params.put("jpushid", jpushid);
        params.put("method", "Exelgnlat");

        RequestParams requestParams = StringUtil.convertParams2(params, context);
        RestClient.post(UrlUtils.updateUserInfo(), requestParams, context, new LoadingResponseHandler(context, false, null, "uploadUserInfo") {
            @Override
            protected void success(String result) {
                // Success only logs the jpushid and raw reply; nothing is stored.
                Log.d("upload jpushid:" + jpushid + "----" + result);
            }
        });
    }

    /**
     * Shows a bottom popup with a QR code of shareUrl(2) plus the cached nickname and avatar, and
     * lets either button share a snapshot of that card.
     */
    public static void showMoneyTreeSharePopWindow(final Context context) {

        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(context)
                .setContentView(R.layout.dialog_share_money_tree)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupBottomAnimation)
                .builder()
                .showAtLocation(R.layout.activity_main, Gravity.BOTTOM, 0, 0);

        String shareUrl = shareUrl(2);
        ImageView ivShareImage = (ImageView) popupWindow.getItemView(R.id.iv_share_image);
        // The QR bitmap is generated 60dp square, converted to pixels for this screen's density.
        ivShareImage.setImageBitmap(CodeImageUtil.createQRImage(shareUrl, StringUtil.dip2px(context, 60), StringUtil.dip2px(context, 60)));

        View rltShare = popupWindow.getItemView(R.id.rlt_share);

        TextView tvName = (TextView) popupWindow.getItemView(R.id.tv_name);
        // Reads the cached profile directly; shareUrl(2) above already fails first if it is
        // absent.
        tvName.setText("Hi~我是" + ((UserInfoBean) Hawk.get("userinfo")).nickname);

        ImageView ivHeader = (ImageView) popupWindow.getItemView(R.id.iv_header);
        // Glide loads the avatar asynchronously, showing the default icon while loading and on
        // error, and applies GlideCircleTransform.
        Glide.with(context)
                .load(((UserInfoBean) Hawk.get("userinfo")).headimgurl)
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(ivHeader);

        popupWindow.getItemView(R.id.tv_wx_friend).setOnClickListener(v -> {
            // The card is captured at click time, so the image holds whatever avatar has loaded by
            // then; its path is sent with an empty URL.
            String imagePath = CodeImageUtil.viewSaveToImage(context, rltShare);
            new WXShareWxUtil(context, 2, 1, imagePath, "", context.getResources().getString(R.string.app_name), "朋友");
            popupWindow.dismiss();
        });
        popupWindow.getItemView(R.id.tv_wx_friends).setOnClickListener(v -> {
            String imagePath = CodeImageUtil.viewSaveToImage(context, rltShare);
            new WXShareWxUtil(context, 1, 1, imagePath, "", context.getResources().getString(R.string.app_name), "朋友圈");
            popupWindow.dismiss();
        });


    }
}
