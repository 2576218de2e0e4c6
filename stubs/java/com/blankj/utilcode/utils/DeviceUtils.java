// Stand-in for the old utilcode generation's DeviceUtils (package ...utils): delegates to the
// served utilcode's DeviceUtils.
package com.blankj.utilcode.utils;

public class DeviceUtils {

    public static String getModel() {
        return com.blankj.utilcode.util.DeviceUtils.getModel();
    }
}
