// Stand-in for Alibaba's real-person verification SDK's ALRealIdentityResult.
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult { AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT }
