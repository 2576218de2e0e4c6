package com.belvalix.bean.entity;

public class AppBean {

    private String icon;
    private String funcName;

    public String getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
