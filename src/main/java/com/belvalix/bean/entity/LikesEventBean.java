/*
 * The one constructor sets all three fields and there are no setters, so an event cannot change
 * after it is built.
 */
package com.belvalix.bean.entity;

/**
 * 点赞状态变化的事件：album id, whether liked, and the new like count.
 */
public class LikesEventBean {

    private boolean isLikes;
    private int likes;
    private int id;

    public LikesEventBean(boolean isLikes, int likes, int id) {
        this.isLikes = isLikes;
        this.likes = likes;
        this.id = id;
    }

    public boolean isLikes() {
        return isLikes;
    }

    public int getLikes() {
        return likes;
    }

    public int getId() {
        return id;
    }
}
