package com.belvalix.bean.im.bean;

public class ChatMsg {

    private java.lang.String fromAccount;
    private java.lang.String bizType;
    private boolean single;
    private java.lang.String count;
    private Msg msg;

    public void setFromAccount(java.lang.String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setBizType(java.lang.String bizType) {
        this.bizType = bizType;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setCount(java.lang.String count) {
        this.count = count;
    }

    public java.lang.String getFromAccount() {
        return fromAccount;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }
}
