package com.belvalix.bean.utils.keyboard.data;

public class EmoticonEntity {

    private String content;
    private String iconUri;

    public String getContent() {
        return content;
    }

    public String getIconUri() {
        return iconUri;
    }
}
