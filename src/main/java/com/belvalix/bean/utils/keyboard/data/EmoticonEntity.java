package com.belvalix.bean.utils.keyboard.data;

/** One emoticon: its text (an emoji or a tag) and, for picture emoticons, its image uri. */
public class EmoticonEntity {

    private String content;
    private String iconUri;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getIconUri() {
        return iconUri;
    }
}
