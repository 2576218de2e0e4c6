package com.belvalix.bean.chat.bean;

public class Msg {

    private String payload;
    private String timestamp;
    private String fromHead;

    public String getPayload() {
        return payload;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getFromHead() {
        return fromHead;
    }
}
