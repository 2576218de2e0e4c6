/*
 * Incoming chat message as the older chat screens use it: the sender account, a single flag, a
 * business type and the Msg content. UserManager fills it by mapping JSON onto these setters.
 */
package com.belvalix.bean.chat.bean;

public class ChatMsg {

    private String fromAccount;
    private boolean single;
    private String bizType;
    private Msg msg;

    public String getFromAccount() {
        return fromAccount;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getBizType() {
        return bizType;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }
}
