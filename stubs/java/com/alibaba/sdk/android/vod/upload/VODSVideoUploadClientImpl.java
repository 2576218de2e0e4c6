// Stand-in for the Aliyun VOD upload SDK's VODSVideoUploadClientImpl. There is no VOD service: the
// upload reports, on a background thread, full progress and success with a video id made from the
// video file's path and the cover image's file address.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long size = Math.max(1, new File(info.getVideoPath()).length());
                callback.onUploadProgress(size, size);
                String videoId = UUID.nameUUIDFromBytes(info.getVideoPath().getBytes()).toString().replace("-", "");
                callback.onUploadSucceed(videoId, info.getImagePath() == null ? null : "file://" + info.getImagePath());
            }
        }, "VOD-svideo-upload").start();
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expiredTime) {
    }
}
