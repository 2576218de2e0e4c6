/*
 * Keeps the chosen UI language code in its own private preferences file, separate from the
 * "config" file used by SpUtils. Both the file name and the key are "language". Reading falls back
 * to "zh" when nothing has been stored.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Store {

    public static String LANGUAGE_KEY = "language";

    public static String LANGUAGE_TYPE_CHINESE = "zh";
    public static String LANGUAGE_TYPE_ENGLISH = "en";
    public static String LANGUAGE_TYPE_NUll = "null";

    /**
     * 当前语言
     *
     * @param context
     * @return
     */
    public static String getLanguageType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LANGUAGE_KEY, Context.MODE_PRIVATE);
        // Gives "zh" until insertLanguageType has stored a code.
        String mLanguage = preferences.getString(LANGUAGE_KEY, Store.LANGUAGE_TYPE_CHINESE);
        return mLanguage;
    }


    /**
     * 改变当前语言
     *
     * @param context
     */
    public static void insertLanguageType(Context context, String language) {
        SharedPreferences preferences = context.getSharedPreferences(LANGUAGE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LANGUAGE_KEY, language);
        // commit blocks until the value is written, unlike SpUtils, which prefers apply.
        editor.commit();
    }
}
