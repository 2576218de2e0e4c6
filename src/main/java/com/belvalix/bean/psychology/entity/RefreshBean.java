/*
 * Holds one boolean fixed at construction and read through isRefresh.
 */
package com.belvalix.bean.psychology.entity;

/**
 * 资料修改后刷新页面的事件。
 */
public class RefreshBean {

    private boolean refresh;

    public RefreshBean(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
