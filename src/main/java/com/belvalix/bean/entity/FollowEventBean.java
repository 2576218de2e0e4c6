package com.belvalix.bean.entity;

public class FollowEventBean {

    private String id;
    private boolean is_follow;
    private String in_follow;
    private String fans;

    public String getId() {
        return id;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public String getIn_follow() {
        return in_follow;
    }

    public String getFans() {
        return fans;
    }
}
