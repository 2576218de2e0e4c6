/*
 * Checks whether a set of runtime permissions is already granted, and either reports success at
 * once or hands the whole set to PermissionsManager to ask the user.
 */
package com.belvalix.bean.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permissions; the result comes back through {@link PermissionsManager}. */
public class PermissionUtils {

    public static void storage(Activity activity, OnPermissionResult result) {
        request(activity, result, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraAndStorage(Activity activity, OnPermissionResult result) {
        request(activity, result, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * If any permission is missing, all of them are requested, granted ones included, and the
     * result arrives later through PermissionsManager. onGranted runs before this returns only
     * when every permission is already held. A denied request never calls back.
     */
    private static void request(Activity activity, OnPermissionResult result, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsManager.getInstance().request(activity, permissions, result);
                return;
            }
        }
        result.onGranted();
    }

    public interface OnPermissionResult {
        void onGranted();
    }
}
