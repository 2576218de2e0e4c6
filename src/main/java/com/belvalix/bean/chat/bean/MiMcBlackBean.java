package com.belvalix.bean.chat.bean;

public class MiMcBlackBean {

    private int code;

    public int getCode() {
        return code;
    }
}
