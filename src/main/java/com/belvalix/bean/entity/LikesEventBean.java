package com.belvalix.bean.entity;

public class LikesEventBean {

    private String id;
    private boolean likes;

    public String getId() {
        return id;
    }

    public boolean isLikes() {
        return likes;
    }

    public boolean getLikes() {
        return likes;
    }
}
