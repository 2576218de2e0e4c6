package com.belvalix.bean.chat.bean;

public class ChatMsg {

    private String fromAccount;
    private com.belvalix.bean.chat.bean.Msg msg;
    private boolean single;
    private java.lang.String bizType;

    public String getFromAccount() {
        return fromAccount;
    }

    public void setMsg(com.belvalix.bean.chat.bean.Msg msg) {
        this.msg = msg;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setBizType(java.lang.String bizType) {
        this.bizType = bizType;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }
}
