/*
 * Holds a single refresh flag that is fixed when the object is constructed.
 */
package com.belvalix.bean.entity;

/**
 * 会员状态刷新的事件。
 */
public class EventBusBean {

    private boolean refresh;

    public EventBusBean(boolean refresh) {
        this.refresh = refresh;
    }
}
