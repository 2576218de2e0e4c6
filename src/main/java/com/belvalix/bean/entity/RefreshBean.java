package com.belvalix.bean.entity;

/**
 * 刷新页面的事件：whether to refresh, plus the id of the changed item, the screen it came from,
 * or the sign-in data it carries.
 */
public class RefreshBean {

    private boolean refresh;
    private int id;
    private String whereFrom;
    private Object data;

    public RefreshBean() {
    }

    public RefreshBean(boolean refresh) {
        this.refresh = refresh;
    }

    public RefreshBean(boolean refresh, int id) {
        this.refresh = refresh;
        this.id = id;
    }

    public RefreshBean(boolean refresh, String whereFrom) {
        this.refresh = refresh;
        this.whereFrom = whereFrom;
    }

    public RefreshBean(boolean refresh, Object data) {
        this.refresh = refresh;
        this.data = data;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getId() {
        return id;
    }

    public String getWhereFrom() {
        return whereFrom;
    }
}
