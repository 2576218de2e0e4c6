package com.belvalix.bean.im.bean;

public class ConversationBean {

    public static class DataBean {

        private boolean timestamp;
        private String extra;

        public boolean getTimestamp() {
            return timestamp;
        }

        public String getExtra() {
            return extra;
        }
    }
}
