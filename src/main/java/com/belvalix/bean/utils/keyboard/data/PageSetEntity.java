/*
 * Groups the pages of one emoticon set with its toolbar icon; its page count is the size of the
 * page list it was given.
 */
package com.belvalix.bean.utils.keyboard.data;

import java.util.List;
import java.util.UUID;

/** A set of emoticon pages, with the icon of its toolbar button. */
public class PageSetEntity {

    /**
     * A random id per instance, not per content, so two sets built from the same data still
     * differ.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final String iconUri;
    private final List<EmoticonPageEntity> pageEntityList;

    public PageSetEntity(String iconUri, List<EmoticonPageEntity> pageEntityList) {
        this.iconUri = iconUri;
        this.pageEntityList = pageEntityList;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconUri() {
        return iconUri;
    }

    public List<EmoticonPageEntity> getPageEntityList() {
        return pageEntityList;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }
}
