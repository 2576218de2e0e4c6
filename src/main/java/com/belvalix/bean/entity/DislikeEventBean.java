/*
 * Carries the outcome of a dislike as a success flag and an int id. Two constructors take the same
 * pair of values in opposite order.
 */
package com.belvalix.bean.entity;

/**
 * 不喜欢（删除/拉黑）某个用户或动态的事件。
 */
public class DislikeEventBean {

    private boolean success;
    private int id;
    private String whereFrom;

    public DislikeEventBean(boolean success, int id) {
        this.success = success;
        this.id = id;
    }

    /**
     * Delegates to the other constructor with the arguments swapped, so both orders build
     * identical events. For example, (7, true) equals (true, 7).
     */
    public DislikeEventBean(int id, boolean success) {
        this(success, id);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getId() {
        return id;
    }

    public String getWhereFrom() {
        return whereFrom;
    }
}
