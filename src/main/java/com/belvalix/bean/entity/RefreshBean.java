package com.belvalix.bean.entity;

public class RefreshBean {

    private boolean refresh;
    private String id;
    private String whereFrom;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getId() {
        return id;
    }

    public String getWhereFrom() {
        return whereFrom;
    }
}
