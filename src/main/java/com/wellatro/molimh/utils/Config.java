/*
 * Builds every server base address once, at class load, from the molimh.server system property,
 * which is first normalised to end with a slash so the path prefixes below join without a missing
 * separator.
 */
package com.wellatro.molimh.utils;

/**
 * 服务器地址。每个地址都由系统属性 molimh.server 推出（默认 http://127.0.0.1:8080/），
 * 都以 "/" 结尾，UrlUtils 直接在后面拼接接口名。
 */
public class Config {
    private static final String SERVER = server();

    public static final String BASE_URL = SERVER;
    // 需要登录的接口（uid + token）
    public static final String BASE_HB_URL = SERVER + "api/";
    // 登录前的接口：注册、短信、手机登录、找回密码
    public static final String BASE_HB_URL_NOT = SERVER + "notauton/";
    // 上传图片
    public static final String BASE_HB_URL_NOT2 = SERVER + "upload/";
    // 商城、魔盒等公开数据
    public static final String BASE_HB_URL_M = SERVER + "mall/";
    // 静态页面（协议、规则）
    public static final String BASE_HB_URL_HTML = SERVER + "html/";
    // 微信开放平台接口
    public static final String BASE_WX_URL = SERVER + "wx/";

    private static String server() {
        String s = System.getProperty("molimh.server", "http://127.0.0.1:8080/");
        // A value given as "host:8080" becomes "host:8080/", so BASE_HB_URL ends in
        // "host:8080/api/".
        return s.endsWith("/") ? s : s + "/";
    }
}
