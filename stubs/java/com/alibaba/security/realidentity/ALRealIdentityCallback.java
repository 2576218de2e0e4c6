// Stand-in for Alibaba's real-person verification SDK's ALRealIdentityCallback.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String code);
}
