package com.belvalix.bean.entity;

/**
 * 一张图片（或视频）：name is its kind ("pic"/"vid"), picId its server id, path its url.
 */
public class ImageItem {

    public String name;
    public String picId;
    public String path;

    public ImageItem() {
    }

    public ImageItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public ImageItem(String name, String picId, String path) {
        this.name = name;
        this.picId = picId;
        this.path = path;
    }
}
