// Stand-in for the Tencent GDT ad SDK's interstitial listener: the callbacks the app implements.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);
}
