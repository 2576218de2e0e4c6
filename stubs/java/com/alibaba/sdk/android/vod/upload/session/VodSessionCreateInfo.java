// Stand-in for the Aliyun VOD upload SDK's VodSessionCreateInfo: files and credentials of a short-video
// upload. The stand-in uploads nowhere, so only the file paths are kept.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private final String videoPath;
    private final String imagePath;

    private VodSessionCreateInfo(String videoPath, String imagePath) {
        this.videoPath = videoPath;
        this.imagePath = imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public static class Builder {
        private String videoPath;
        private String imagePath;

        public Builder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        /**
         * This setter and the ones after it return the builder without storing their argument, so
         * credentials, transcode choice, video info and HTTP config never reach build(), whereas
         * the SDK's builder keeps them for the upload.
         */
        public Builder setAccessKeyId(String accessKeyId) {
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            return this;
        }

        public Builder setExpriedTime(String expiredTime) {
            return this;
        }

        public Builder setRequestID(String requestId) {
            return this;
        }

        public Builder setIsTranscode(boolean transcode) {
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo info) {
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo(videoPath, imagePath);
        }
    }
}
