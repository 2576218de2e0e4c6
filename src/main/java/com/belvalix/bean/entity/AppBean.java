/*
 * Holds an int icon and a funcName String, both set once in the constructor and afterwards only
 * read through getters.
 */
package com.belvalix.bean.entity;

/**
 * 聊天输入框“更多”面板里的一项：icon and function name.
 */
public class AppBean {

    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
