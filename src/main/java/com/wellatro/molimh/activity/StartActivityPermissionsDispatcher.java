/*
 * Requests the six permissions in PERMISSION_NEEDSPERMISSION for StartActivity under request code
 * 0 and calls its needsPermission once all of them are held. needsPermissionWithPermissionCheck
 * calls it at once when the permissions are already granted, and otherwise asks the system.
 * StartActivity forwards the answer to onRequestPermissionsResult, which calls needsPermission
 * only when verifyPermissions accepts the results.
 */
package com.wellatro.molimh.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartActivityPermissionsDispatcher {

  private static final int REQUEST_NEEDSPERMISSION = 0;

  /**
   * Order matters: StartActivity reads grant results 0–2 by position, which are phone state and
   * the two storage permissions.
   */
  private static final String[] PERMISSION_NEEDSPERMISSION = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.REQUEST_INSTALL_PACKAGES", "android.permission.CAMERA"};

  private StartActivityPermissionsDispatcher() {
  }

  static void needsPermissionWithPermissionCheck(StartActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
      target.needsPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }
  }

  static void onRequestPermissionsResult(StartActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSION:
        // A denial does nothing here, and any other request code is ignored.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needsPermission();
        } 
        break;
      default:
        break;
    }
  }
}
