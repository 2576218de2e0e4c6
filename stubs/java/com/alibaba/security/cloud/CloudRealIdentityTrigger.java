// Stand-in for Alibaba's real-person verification SDK (CloudRealIdentityTrigger). No face check can be
// run, so start answers as the SDK does when the user leaves without passing: AUDIT_NOT with code
// "-1", on the main thread. It never reports a pass.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {

    public static void initialize(Context context, ALBiometricsConfig config) {
    }

    public static void start(Context context, String verifyToken, final ALRealIdentityCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuditResult(ALRealIdentityResult.AUDIT_NOT, "-1");
            }
        });
    }
}
