/*
 * Names three event kinds that are set on an Event through its Builder.
 */
package com.belvalix.bean.entity;

/**
 * 会话列表事件的种类。
 */
public enum EventType {
    createConversation, deleteConversation, draft
}
