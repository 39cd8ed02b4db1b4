/*
 * Applies the WebView settings product pages need: JavaScript and DOM storage on, a wide viewport
 * with overview mode so the page fits the screen width, and UTF-8 as the default text encoding.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class WebViewSettingUtil {

    /**
     * 商品详情页：启用脚本和本地存储，页面按屏宽显示
     */
    public static void initWebSettings(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
