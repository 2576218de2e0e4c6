package com.belvalix.bean.utils.event;

/**
 * 选择结果的事件：flag says which action (1-7 picker items, 8 a chosen name, 9 payment done).
 */
public class ImageEvent {

    private int flag;
    private String name;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public ImageEvent(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }
}
