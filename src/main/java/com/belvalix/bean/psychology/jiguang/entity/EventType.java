package com.belvalix.bean.psychology.jiguang.entity;

public class EventType {
}
