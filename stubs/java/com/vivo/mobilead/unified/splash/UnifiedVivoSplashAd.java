// Stand-in for the vivo ad SDK's UnifiedVivoSplashAd. There is no ad server: loadAd reports "no ad"
// (onAdFailed) on the main thread, so the app goes on to its next screen.
package com.vivo.mobilead.unified.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Context context, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(402113, "no ad"));
            }
        });
    }
}
