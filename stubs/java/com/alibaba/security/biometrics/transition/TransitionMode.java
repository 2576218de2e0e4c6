// Stand-in for Alibaba's real-person verification SDK's TransitionMode.
package com.alibaba.security.biometrics.transition;

public enum TransitionMode { BOTTOM }
