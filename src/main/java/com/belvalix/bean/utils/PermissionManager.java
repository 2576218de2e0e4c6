/*
 * Requests or checks a permission group through UtilCode's PermissionUtils. It uses the last
 * dot-separated part of the group string as the library's group name and passes the result to a
 * two-method callback.
 */
package com.belvalix.bean.utils;

import android.app.Activity;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks for a permission group. Groups are named "....permission-group.NAME"; NAME is one of
 * LOCATION, STORAGE, MICROPHONE, PHONE, CAMERA...
 */
public class PermissionManager {

    public static void permission(Activity activity, final OnPermissionGrantCallback callback, String group) {
        PermissionUtils.permissionGroup(name(group)).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }

    public static boolean isGranted(String group) {
        return PermissionUtils.isGranted(PermissionConstants.getPermissions(name(group)));
    }

    private static String name(String group) {
        // "android.permission-group.CAMERA" yields "CAMERA". A string with no dot is used whole,
        // because lastIndexOf gives -1 and substring starts at 0.
        return group.substring(group.lastIndexOf('.') + 1);
    }

    public interface OnPermissionGrantCallback {
        void onGranted();

        void onDenied();
    }
}
