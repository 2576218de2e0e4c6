package com.belvalix.bean.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/** Holds the pending permission request; the activity hands its results to {@link #notifyPermissionsChange}. */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    private PermissionUtils.OnPermissionResult mPending;

    public static PermissionsManager getInstance() {
        return instance;
    }

    void request(Activity activity, String[] permissions, PermissionUtils.OnPermissionResult result) {
        mPending = result;
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    /** Tells the pending request's callback when every asked permission was granted. */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        PermissionUtils.OnPermissionResult pending = mPending;
        if (pending == null || grantResults.length == 0) {
            return;
        }
        mPending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        pending.onGranted();
    }
}
