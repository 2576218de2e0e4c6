// Stand-in for the Aliyun VOD upload SDK's VodHttpClientConfig: network settings (nothing is sent).
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    public static class Builder {
        public Builder setMaxRetryCount(int count) {
            return this;
        }

        public Builder setConnectionTimeout(int timeout) {
            return this;
        }

        public Builder setSocketTimeout(int timeout) {
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig();
        }
    }
}
