package com.belvalix.bean.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push registration: turning push on and binding the signed-in user's alias. No vendor push
 * service is part of this build, so the state is kept in the app's preferences.
 */
public class VIVOPushUtils {
    private static VIVOPushUtils instance;
    private final SharedPreferences mSp;

    private VIVOPushUtils(Context context) {
        mSp = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static synchronized VIVOPushUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VIVOPushUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void initVIVOPush() {
        mSp.edit().putBoolean("on", true).apply();
    }

    public void bindAlias(String alias) {
        mSp.edit().putString("alias", alias).apply();
    }

    public void unBindAlias(String alias) {
        if (alias != null && alias.equals(mSp.getString("alias", null))) {
            mSp.edit().remove("alias").apply();
        }
    }
}
