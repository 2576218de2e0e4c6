package com.belvalix.bean.psychology.entity;

public class RefreshBean {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }
}
