package com.belvalix.bean.psychology.entity;

import com.belvalix.bean.base.BaseBean;

public class ConnectRecordDetailsBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String time;
        private boolean nickname;
        private String text;
        private String id;

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public boolean getNickname() {
            return nickname;
        }

        public String getText() {
            return text;
        }

        public String getId() {
            return id;
        }
    }
}
