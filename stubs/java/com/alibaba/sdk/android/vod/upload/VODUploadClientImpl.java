// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl. There is no VOD service: start()
// reports, on a background thread, each added file as started, fully uploaded and succeeded, with an
// object address made from the file.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        final List<UploadFileInfo> pending = new ArrayList<>(files);
        files.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : pending) {
                    info.setStatus("UPLOADING");
                    callback.onUploadStarted(info);
                    long size = new File(info.getFilePath()).length();
                    callback.onUploadProgress(info, size, size);
                    info.setStatus("SUCCESS");
                    callback.onUploadSucceed(info);
                }
            }
        }, "VOD-upload").start();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setAddress("local", "vod", "video/" + new File(info.getFilePath()).getName());
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
    }

    @Override
    public void setPartSize(long partSize) {
    }

    @Override
    public void setTemplateGroupId(String templateGroupId) {
    }

    @Override
    public void setStorageLocation(String storageLocation) {
    }

    @Override
    public void setTranscodeMode(boolean transcode) {
    }
}
