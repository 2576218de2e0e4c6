// Stand-in for the Aliyun VOD upload SDK's UploadFileInfo: a file of VODUploadClientImpl and where it went.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private String endpoint;
    private String bucket;
    private String object;
    /**
     * A String here; the SDK's getStatus gives the UploadStateType enum instead.
     */
    private String status = "INIT";

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String endpoint, String bucket, String object) {
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }
}
