/*
 * Content of one ChatMsg: the raw payload bytes, a timestamp and the sender's fromHead string. All
 * three are filled through setters, for example by the JSON mapping in UserManager.
 */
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

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }
}
