package com.belvalix.bean.utils;

import android.content.Context;

/**
 * Asks for the device's OAID. No OAID SDK is part of this build, so the answer always comes
 * back through {@link AppIdsUpdater#onIdsValid(String)} with no id ("").
 */
public class DemoHelper {
    private final AppIdsUpdater mCallback;
    private final String mLibName;

    public DemoHelper(AppIdsUpdater callback, String libName) {
        this.mCallback = callback;
        this.mLibName = libName;
    }

    public void getDeviceIds(Context context) {
        if (mCallback != null) {
            mCallback.onIdsValid("");
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }
}
