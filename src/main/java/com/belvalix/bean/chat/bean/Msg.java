package com.belvalix.bean.chat.bean;

public class Msg {

    private byte[] payload;
    private long timestamp;
    private String fromHead;

    public byte[] getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getFromHead() {
        return fromHead;
    }
}
