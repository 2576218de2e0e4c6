package com.belvalix.bean.im.bean;

public class ConversationBean {

    public static class DataBean {

        private String timestamp;
        private String extra;

        public String getTimestamp() {
            return timestamp;
        }

        public String getExtra() {
            return extra;
        }
    }
}
