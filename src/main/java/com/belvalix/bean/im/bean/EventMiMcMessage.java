/*
 * Event object carrying an unread flag and an optional source label. Both fields stay mutable
 * after construction.
 */
package com.belvalix.bean.im.bean;

/**
 * mi消息的回调
 */
public class EventMiMcMessage {

    private boolean myUnread;
    private String whereFrom;

    /**
     * whereFrom stays null here until setWhereFrom is called.
     */
    public EventMiMcMessage(boolean myUnread) {
        this.myUnread = myUnread;
    }

    public EventMiMcMessage(boolean myUnread, String whereFrom) {
        this.myUnread = myUnread;
        this.whereFrom = whereFrom;
    }

    public String getWhereFrom() {
        return whereFrom;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    public boolean isMyUnread() {
        return myUnread;
    }

    public void setMyUnread(boolean myUnread) {
        this.myUnread = myUnread;
    }
}
