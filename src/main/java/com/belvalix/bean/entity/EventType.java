package com.belvalix.bean.entity;

public class EventType {
}
