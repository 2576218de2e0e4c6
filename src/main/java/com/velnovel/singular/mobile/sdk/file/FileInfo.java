/*
 * Plain mutable data holder for one file record, carrying identity and ownership ids, location and
 * size details, a type and status code, and creation and last-use times. Every field is a boxed or
 * String type and stays null until it is set through the full constructor or a setter. Nothing
 * validates or converts the values.
 */
package com.velnovel.singular.mobile.sdk.file;

/**
 * (TFile)实体类
 */
public class FileInfo {
    /**
     * Boxed Long, so a missing id is null; unboxing it into a long in caller code throws
     * NullPointerException.
     */
    private Long id;

    private Long fileWebId;
    private Long userId;

    /**
     * 文件名称
     */
    private String name;
    /**
     * 文件路径
     */
    private String path;
    /**
     * 文件大小
     */
    private Long size;
    /**
     * 文件类型
     */
    private Integer type;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Integer, so a record without a status holds null.
     */
    private Integer status;

    private String url;

    /**
     * Stored as a Long while createTime is a String, so comparing the two times needs createTime
     * parsed first.
     */
    private Long lastUseTime;

    public FileInfo() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public FileInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order. Several share the type Long or String, so swapped arguments,
     * for example fileWebId and userId, still compile.
     */
    public FileInfo(Long id, Long fileWebId, Long userId, String name, String path, Long size, Integer type, String createTime, Integer status, String url, Long lastUseTime) {
        this.id = id;
        this.fileWebId = fileWebId;
        this.userId = userId;
        this.name = name;
        this.path = path;
        this.size = size;
        this.type = type;
        this.createTime = createTime;
        this.status = status;
        this.url = url;
        this.lastUseTime = lastUseTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFileWebId() {
        return fileWebId;
    }

    public void setFileWebId(Long fileWebId) {
        this.fileWebId = fileWebId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(Long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing, because string concatenation
        // converts each value the way String.valueOf does.
        return "FileInfo{" +
                "id=" + id +
                ", fileWebId=" + fileWebId +
                ", userId='" + userId + '\'' +
                ", name=" + name +
                ", path=" + path +
                ", size='" + size + '\'' +
                ", type=" + type +
                ", createTime='" + createTime + '\'' +
                ", status='" + status + '\'' +
                ", url='" + url + '\'' +
                ", lastUseTime=" + lastUseTime +
                '}';
    }
}
