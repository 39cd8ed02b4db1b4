/*
 * Helpers grouped here: turning request maps into form parameters with the saved token, unwrapping
 * the data field of server replies, status bar and screen helpers, clipboard, HTML wrapping,
 * manifest reads and a group-join intent. Network code calls convertParams2 before posting and
 * convertResultData on the reply, so those two shape what the server receives and what the parsers
 * get.
 */
package com.wellatro.molimh.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.loopj.android.http.RequestParams;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

public class StringUtil {

    /**
     * 请求参数转表单，值为 null 的不发送；map 里没有 token 时带上登录保存的 token
     */
    public static RequestParams convertParams2(Map<?, ?> params, Context context) {
        RequestParams requestParams = convertParams(params);
        // Hawk holds the token saved at login; before login it is null and no token is added.
        Object token = Hawk.get("token");
        // An explicit token key suppresses the saved token even when its value is null, and since
        // convertParams drops null values, such a request carries no token at all.
        if (!params.containsKey("token") && token != null) {
            requestParams.put("token", String.valueOf(token));
        }
        return requestParams;
    }

    /**
     * 请求参数转表单，值为 null 的不发送
     */
    public static RequestParams convertParams(Map<?, ?> params) {
        RequestParams requestParams = new RequestParams();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Keys and values are stringified: an Integer 2 is sent as "2" and a Boolean true
                // as "true".
                requestParams.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return requestParams;
    }

    /**
     * 返回结果里的 data（JSON 文本），没有 data 时返回 null；tag 只用于日志。
     * 值为 null 的字段照样保留（翻页到底时的 boxlist: null）
     */
    public static String convertResultData(String result, String tag) {
        // The reply must be JSON object text; anything else makes fastjson throw, and the
        // exception reaches the caller.
        Object value = JSON.parseObject(result).get("data");
        // A string data is returned as it is, without quotes; objects, arrays and numbers are
        // serialised again with null fields kept, so {"boxlist":null} stays that way instead of
        // becoming {}.
        String data = value == null || value instanceof String ? (String) value : JSON.toJSONString(value, SerializerFeature.WriteMapNullValue);
        Log.d("result_data " + tag, data);
        return data;
    }

    public static String convertResultData(String result) {
        return convertResultData(result, null);
    }

    /**
     * 登录字段是 URL 安全的 Base64 密文，还原成标准 Base64 再交给 AES 解密
     */
    public static String aesReplaceResp(String str) {
        if (str == null) {
            return null;
        }
        // Maps the URL-safe alphabet back to the standard one, so "a-b_c" becomes "a+b/c"; padding
        // is left as it is.
        return str.replace('-', '+').replace('_', '/');
    }

    public static boolean isBlank(String str) {
        // trim strips every character up to the space code, so a string of only spaces, tabs or
        // newlines counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5, giving 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 状态栏文字和图标改为深色
     */
    public static void changeToLightStatusBar(Activity activity) {
        // The light status bar flag exists from API 23, so older versions are left as they are;
        // the flag is ORed in so the existing flags stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared for setStatusBarColor to take effect, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all previous system UI flags, so changeToLightStatusBar has to be called
        // after this method or its light flag is lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Returns the whole metrics object; callers read widthPixels or heightPixels from it.
     */
    public static DisplayMetrics getScreenWidthOrHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static void copyToClipboard(Context context, String text, String toastMsg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, toastMsg);
    }

    /**
     * 商品详情片段包成完整页面，图片按屏宽缩放
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport tag lays the page out at device width, and the style caps images at the
        // page width while keeping their aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 读取清单里 application 的 meta-data
     */
    public static String getMetaValue(Context context, String metaKey) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                // Returns null when the key is missing or its value is not a string, for example a
                // numeric meta-data value.
                return ai.metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isApkInDebug(Context context) {
        // Reads the debuggable flag of the installed package, so it reflects the build type and
        // not Log.isDebug.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 打开 QQ 加群页，key 由后台配置；没有安装 QQ 时返回 false
     */
    public static boolean joinQQGroup(String key, Context context) {
        Intent intent = new Intent();
        // The key becomes the last query value of the percent-encoded target address.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any failure to start the activity, such as no app handling this scheme, is reported
            // as false; NEW_TASK lets a non-activity context start it.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
