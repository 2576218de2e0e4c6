/*
 * Holds the conversation list response as a data list of per-conversation rows. It has only
 * getters, so nothing in this code changes a row after it has been read in.
 */
package com.belvalix.bean.im.bean;

import com.belvalix.bean.base.BaseBean;

import java.util.List;

/**
 * The MiMC conversation list (backend im/message): one row per peer, pinned rows first.
 */
public class IMMessageBean extends BaseBean {

    private List<DataBean> data;

    /**
     * May be null when the response carried no data, because nothing here sets a default list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        // id: the conversation; username: the peer's MiMC account; top: 1 when pinned.
        private int id;
        /**
         * Carried alongside id as a second integer key. This code does not read it.
         */
        private int cid;
        private String username;
        private String nickname;
        private String head;
        private String text;
        /**
         * Kept as text, not as a number, so any formatting is whatever the response carries.
         */
        private String time;
        private int top;
        /**
         * A count, read as delivered. This code does not check it against anything.
         */
        private int unread;

        public int getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public int getTop() {
            return top;
        }

        public int getUnread() {
            return unread;
        }
    }
}
