// Stand-in for the Aliyun VOD upload SDK's VodInfo: title, cover and options of an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Setters only; the SDK's VodInfo also has getters for these fields.
 */
public class VodInfo {
    private String title;
    private String desc;
    private String coverUrl;
    private Integer cateId;
    private Boolean isProcess;
    private Boolean isShowWaterMark;
    private Integer priority;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
