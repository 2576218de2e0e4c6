/*
 * Holds one chat message as plain mutable fields. The MiMC side sits in version, msgId, timestamp
 * and payload. The app side covers sender and peer names and avatars, device, text, time and the
 * cut/ontime pair. Every field has a setter, and all but version have a getter. It has no
 * constructor and no checks, so any field a caller never sets keeps its default of null, 0 or 0L.
 * The cut and ontime fields share names with the keys IMChatActivity's toRow reads.
 */
package com.belvalix.bean.im.bean;

public class Msg {

    private int version;
    private String msgId;
    private long timestamp;
    private byte[] payload;
    private String nickname;
    private String head;
    private String fromNickname;
    private String fromHead;
    private String mobile;
    private int uid;
    private String chead;
    private String uhead;
    private String facility;
    private String text;
    private String time;
    private String cut;
    private String ontime;

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stores the caller's array itself. Later changes the caller makes to that array show up here.
     */
    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setChead(String chead) {
        this.chead = chead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public void setOntime(String ontime) {
        this.ontime = ontime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes this message's payload.
     */
    public byte[] getPayload() {
        return payload;
    }

    // Read by fastjson when the message is written to MiMC.
    public long getTimestamp() {
        return timestamp;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUid() {
        return uid;
    }

    public String getChead() {
        return chead;
    }

    public String getUhead() {
        return uhead;
    }

    public String getFacility() {
        return facility;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getCut() {
        return cut;
    }

    /**
     * IMChatActivity's toRow reads an "ontime" key with getAsLong. Text such as "1700" there
     * parses, while non-numeric text makes that parse throw.
     */
    public String getOntime() {
        return ontime;
    }
}
