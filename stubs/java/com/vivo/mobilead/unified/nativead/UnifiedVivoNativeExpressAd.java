// Stand-in for the vivo ad SDK's UnifiedVivoNativeExpressAd. There is no ad server: loadAd reports
// "no ad" on the main thread.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Context context, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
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
