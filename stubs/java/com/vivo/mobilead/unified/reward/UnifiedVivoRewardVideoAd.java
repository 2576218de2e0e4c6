// Stand-in for the vivo ad SDK's UnifiedVivoRewardVideoAd. loadAd reports the ad ready; showAd plays
// it through at once (show, start, completion, reward) and closes it a moment later, as a user does
// after watching. All callbacks run on the main thread.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    /** Time between the end of the video and the user closing the ad. */
    private static final long CLOSE_DELAY_MS = 3000;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                    mediaListener.onVideoCompletion();
                }
                listener.onRewardVerify();
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        }, CLOSE_DELAY_MS);
    }
}
