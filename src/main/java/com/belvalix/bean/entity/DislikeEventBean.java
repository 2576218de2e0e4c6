package com.belvalix.bean.entity;

public class DislikeEventBean {

    private boolean success;
    private String id;
    private boolean whereFrom;

    public boolean isSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public boolean getWhereFrom() {
        return whereFrom;
    }
}
