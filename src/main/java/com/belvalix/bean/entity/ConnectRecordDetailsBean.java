/*
 * Declares a nested DataBean holding an int type with time, nickname and text Strings. All are
 * read-only through getters.
 */
package com.belvalix.bean.entity;

import com.belvalix.bean.base.BaseBean;

public class ConnectRecordDetailsBean extends BaseBean {

    public static class DataBean {

        private int type;
        private String time;
        private String nickname;
        private String text;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }
    }
}
