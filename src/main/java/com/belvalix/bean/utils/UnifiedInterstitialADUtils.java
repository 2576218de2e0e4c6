package com.belvalix.bean.utils;

import android.app.Activity;

/**
 * Asks for an interstitial ad over the given screen. The ad SDK's stand-in in this build has no
 * interstitial ads, so there is never one to show and the screen stays as it is.
 */
public class UnifiedInterstitialADUtils {
    private final Activity mActivity;

    public UnifiedInterstitialADUtils(Activity activity) {
        this.mActivity = activity;
    }
}
