package com.belvalix.bean.psychology.jiguang.entity;

public class Event {

    public static class Builder {
    }
}
