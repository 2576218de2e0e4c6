package com.belvalix.bean.entity;

public class ThumbsUpBean {

    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
