package com.belvalix.bean.im.bean;

public class ConversationBean {

    public static class DataBean {

        private boolean timestamp;
        private boolean extra;

        public boolean getTimestamp() {
            return timestamp;
        }

        public boolean getExtra() {
            return extra;
        }
    }
}
