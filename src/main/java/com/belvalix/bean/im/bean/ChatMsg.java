package com.belvalix.bean.im.bean;

public class ChatMsg {

    private java.lang.String fromAccount;
    private com.belvalix.bean.im.bean.Msg msg;
    private java.lang.String bizType;
    private boolean single;
    private java.lang.String count;

    public void setFromAccount(java.lang.String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMsg(com.belvalix.bean.im.bean.Msg msg) {
        this.msg = msg;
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

    public com.belvalix.bean.im.bean.Msg getMsg() {
        return msg;
    }

    public java.lang.String getFromAccount() {
        return fromAccount;
    }
}
