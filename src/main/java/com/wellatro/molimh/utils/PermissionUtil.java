/*
 * Requests the permissions the main screen needs, asking only for those not yet granted and
 * skipping the request when all are already held.
 */
package com.wellatro.molimh.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Each entry is checked on its own, so after a partial grant only the rest is requested.
     */
    private static final String[] PERMISSIONS_MAIN = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * 申请设备信息、存储和相机权限，只申请还没有的
     */
    public static void PermissionForMain(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS_MAIN) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 identifies this request in the activity's onRequestPermissionsResult,
            // where the answer arrives asynchronously.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }
}
