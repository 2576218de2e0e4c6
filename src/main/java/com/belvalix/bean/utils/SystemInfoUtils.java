package com.belvalix.bean.utils;

import android.os.Build;

public class SystemInfoUtils {

    /** The phone's maker (brand), e.g. "vivo". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
