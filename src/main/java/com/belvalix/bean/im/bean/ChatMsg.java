/*
 * Plain holder for a chat message with a sender account, bizType, a single flag, a count kept as a
 * String, and a Msg. Every field can be set, but only fromAccount and msg can be read back through
 * getters.
 */
package com.belvalix.bean.im.bean;

public class ChatMsg {

    private String fromAccount;
    private String bizType;
    private boolean single;
    private String count;
    private Msg msg;

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }
}
