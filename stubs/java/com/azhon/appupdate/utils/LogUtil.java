// Stand-in for the AppUpdate library's LogUtil: logs through android.util.Log.
package com.azhon.appupdate.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
