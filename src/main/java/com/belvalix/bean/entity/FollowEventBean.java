/*
 * Both constructors set the fields directly and no setter exists, so an event's state is fixed
 * once it is built.
 */
package com.belvalix.bean.entity;

/**
 * 关注状态变化的事件：user id, whether followed, the fan count and in_follow (0 不关注, 1 关注).
 */
public class FollowEventBean {

    private boolean is_follow;
    private int fans;
    private int in_follow;
    private int id;

    /**
     * This short form leaves fans and in_follow at 0, so a receiver cannot tell an unset count
     * from a real zero.
     */
    public FollowEventBean(boolean is_follow, int id) {
        this.is_follow = is_follow;
        this.id = id;
    }

    public FollowEventBean(boolean is_follow, int fans, int in_follow, int id) {
        this.is_follow = is_follow;
        this.fans = fans;
        this.in_follow = in_follow;
        this.id = id;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public int getFans() {
        return fans;
    }

    public int getIn_follow() {
        return in_follow;
    }

    public int getId() {
        return id;
    }
}
