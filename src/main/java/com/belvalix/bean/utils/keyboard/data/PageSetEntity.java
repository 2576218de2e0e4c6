package com.belvalix.bean.utils.keyboard.data;

public class PageSetEntity {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
