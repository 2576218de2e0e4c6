// Stand-in for the old utilcode generation's SPUtils (package ...utils): one named
// SharedPreferences file.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Returns the stored value, or null when none. */
    public String getString(String key) {
        return sp.getString(key, null);
    }
}
