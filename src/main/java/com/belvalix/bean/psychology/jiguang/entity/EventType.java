/*
 * Kinds of conversation-list event stored in an Event's type.
 */
package com.belvalix.bean.psychology.jiguang.entity;

/**
 * 会话列表事件的种类。
 */
public enum EventType {
    createConversation, deleteConversation, draft
}
