/*
 * Requests an interstitial ad as soon as it is constructed, with itself as the listener, and shows
 * the ad when the SDK reports it received. A failed request only logs the SDK's error message, and
 * nothing is retried.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Loads an interstitial ad over the given screen and shows it once it arrives.
 */
public class UnifiedInterstitialADUtils implements UnifiedInterstitialADListener {
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    private final Activity mActivity;
    private final UnifiedInterstitialAD mInterstitialAD;

    public UnifiedInterstitialADUtils(Activity activity) {
        this.mActivity = activity;
        mInterstitialAD = new UnifiedInterstitialAD(activity, INTERSTITIAL_POS_ID, this);
        mInterstitialAD.loadAD();
    }

    @Override
    public void onADReceive() {
        // The ad arrives asynchronously, so the screen may already be closing by then; showing is
        // skipped in that case.
        if (!mActivity.isFinishing()) {
            mInterstitialAD.show();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("UnifiedInterstitialAD", "no ad: " + error.getErrorMsg());
    }
}
