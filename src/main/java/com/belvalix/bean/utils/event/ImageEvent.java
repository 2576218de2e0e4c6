package com.belvalix.bean.utils.event;

public class ImageEvent {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
