// Stand-in for the old utilcode generation's LogUtils (package ...utils): writes to the Android log.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
