package com.belvalix.bean.entity;

public class Event {

    private String type;
    private String conversation;
    private String draft;

    public String getType() {
        return type;
    }

    public String getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
    }
}
