package com.belvalix.bean.utils;

import com.blankj.utilcode.util.SPUtils;

/** The app's "setting" preferences (ad position ids and such). */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    public static SettingSp getInstance() {
        return instance;
    }

    public String getStringValue(String key, String defValue) {
        return SPUtils.getInstance("setting").getString(key, defValue);
    }
}
