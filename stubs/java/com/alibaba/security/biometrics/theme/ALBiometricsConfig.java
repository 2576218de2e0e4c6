// Stand-in for Alibaba's real-person verification SDK's ALBiometricsConfig: look of the face check.
package com.alibaba.security.biometrics.theme;

import com.alibaba.security.biometrics.transition.TransitionMode;

public class ALBiometricsConfig {

    public static class Builder {
        public Builder setNeedSound(boolean needSound) {
            return this;
        }

        public Builder setTransitionMode(TransitionMode mode) {
            return this;
        }

        public ALBiometricsConfig build() {
            return new ALBiometricsConfig();
        }
    }
}
