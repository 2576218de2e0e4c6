/*
 * Picks the app locale from the stored language code and, on Android 7.0 and above, returns a
 * Context whose resources use it; attachBaseContext calls updateResources, which asks
 * getSetLanguageLocale, which falls back to getSystemLocale when the stored code is "null".
 */
package com.belvalix.bean.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

public class LanguageUtils {

    public static Context attachBaseContext(Context context) {
        // 安卓7.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The caller must use the returned context; below API 24 the original context is
            // handed back untouched.
            context = updateResources(context);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {

        Resources resources = context.getResources();
        // 获取用户存储语言类型
        Locale locale = getSetLanguageLocale(context);
        //设置新的语言
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 获取现在需要设置的语言
     */
    public static Locale getSetLanguageLocale(Context context){
        Locale locale;
        switch (Store.getLanguageType(context)) {
            case "zh":
                locale =  Locale.CHINESE;
                break;
            case "en":
                locale =  Locale.ENGLISH;
                break;
            // The literal string "null" means follow the system; any unrecognised code, for
            // example "fr", lands in default and yields Chinese.
            case "null":
                //跟随系统语言
                locale =  getSystemLocale();
                break;
            default:
                locale =  Locale.CHINESE;
                break;
        }

        return locale;
    }

    /**
     * 获取系统的Local
     * @return Locale对象
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem() reads the device configuration, which the locale this class
        // applies to app contexts does not change.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        Log.e("SNN","系统获取  ：getLanguage : "+Locale.getDefault().getLanguage());
        return locale;
    }

}
