/*
 * Asks the server for the latest version info, compares its version code with the installed one
 * and, when the server's is higher, shows a dialog whose confirm button starts UpdateService with
 * the download address. The calling context is kept in progressContext so the download side can
 * reach that screen. Manual checks also report when the app is already current, while automatic
 * checks stay silent unless an update exists.
 */
package com.wellatro.molimh.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.wellatro.molimh.bean.VersionInfo;
import com.wellatro.molimh.net.LoadingResponseHandler;
import com.wellatro.molimh.net.RestClient;
import com.wellatro.molimh.service.UpdateService;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本检查：服务器的版本号比本机新时提示更新，确认后由 UpdateService 下载安装包。
 */
public class UpgradeAppHelper {
    // 下载进度框所在的页面
    public static Context progressContext;

    /**
     * @param isAuto true 为启动时自动检查（没有新版本时不提示），false 为用户手动检查
     */
    public static void checkAppVersion(final Context context, final boolean isAuto) {
        // Overwritten on each check, so it holds the screen of the latest caller.
        progressContext = context;
        Map<String, Object> map = new HashMap<>();
        map.put("method", "ExeVersionInfo");
        // The handler's flag gets !isAuto, so it is true for a manual check and false for an
        // automatic one.
        RestClient.post(UrlUtils.getVersion(), StringUtil.convertParams2(map, context), context, new LoadingResponseHandler(context, !isAuto, null, "checkAppVersion") {
            @Override
            protected void success(String result) {
                VersionInfo info = JSONObject.parseObject(StringUtil.convertResultData(result, "checkAppVersion"), VersionInfo.class);
                // The server sends the version code as text: "23" parses to 23 and beats an
                // installed 22, opening the dialog, while an equal or lower code does not. When
                // data is missing, info is null and this falls through to the manual-check toast.
                if (info != null && Integer.parseInt(info.getAndroid_versoncode()) > getAppVersionCode(context)) {
                    showUpdateDialog(context, info);
                } else if (!isAuto) {
                    ToastUtils.showToast(context, "已是最新版本");
                }
            }
        });
    }

    /**
     * qzgx 为 1 时强制更新，不能取消
     */
    private static void showUpdateDialog(final Context context, final VersionInfo info) {
        // qzgx 1 means a forced update: the dialog is not cancelable, so back and outside touches
        // do not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.getAndroid_verson())
                .setMessage(info.getAndroid_verson_note())
                .setCancelable(info.getQzgx() != 1)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // 下载地址 = 目录 + 文件名
                    Intent intent = new Intent(context, UpdateService.class);
                    // No separator is inserted, so the directory value must end with "/" for a
                    // path like "dir/" + "app.apk".
                    intent.putExtra("downloadurl", info.getAndroid_apk_path() + info.getAndroid_apk());
                    context.startService(intent);
                });
        // A forced update also gets no dismiss button, leaving update as the only choice.
        if (info.getQzgx() != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returning 0 when the lookup fails makes any server code above 0 count as newer.
        return 0;
    }
}
