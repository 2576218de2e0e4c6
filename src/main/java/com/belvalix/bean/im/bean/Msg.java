package com.belvalix.bean.im.bean;

public class Msg {

    private int version;
    private String msgId;
    private long timestamp;
    private byte[] payload;
    private java.lang.String nickname;
    private java.lang.String head;
    private java.lang.String fromNickname;
    private java.lang.String fromHead;
    private java.lang.String mobile;
    private int uid;
    private java.lang.String chead;
    private java.lang.String uhead;
    private java.lang.String facility;
    private java.lang.String text;
    private java.lang.String time;
    private java.lang.String cut;
    private java.lang.String ontime;

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setNickname(java.lang.String nickname) {
        this.nickname = nickname;
    }

    public void setHead(java.lang.String head) {
        this.head = head;
    }

    public void setFromNickname(java.lang.String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromHead(java.lang.String fromHead) {
        this.fromHead = fromHead;
    }

    public void setMobile(java.lang.String mobile) {
        this.mobile = mobile;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setChead(java.lang.String chead) {
        this.chead = chead;
    }

    public void setUhead(java.lang.String uhead) {
        this.uhead = uhead;
    }

    public void setFacility(java.lang.String facility) {
        this.facility = facility;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public void setTime(java.lang.String time) {
        this.time = time;
    }

    public void setCut(java.lang.String cut) {
        this.cut = cut;
    }

    public void setOntime(java.lang.String ontime) {
        this.ontime = ontime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public java.lang.String getNickname() {
        return nickname;
    }

    public java.lang.String getHead() {
        return head;
    }

    public byte[] getPayload() {
        return payload;
    }
}
