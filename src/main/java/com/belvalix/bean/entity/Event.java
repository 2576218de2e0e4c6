/*
 * Describes a conversation-list event: its EventType, a JPush IM Conversation, a draft text and an
 * isTop int. Fields are private and set only through the nested Builder. Callers chain the Builder
 * setters and then call build. Getters expose type, conversation and draft.
 */
package com.belvalix.bean.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 添加、删除会话或保存草稿的事件，built with {@link Builder}.
 */
public class Event {

    private EventType type;
    private Conversation conversation;
    private String draft;
    private int isTop;

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {

        /**
         * Created together with the Builder and reused, so a Builder produces exactly one Event.
         */
        private final Event event = new Event();

        public Builder setType(EventType type) {
            event.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            event.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            event.draft = draft;
            return this;
        }

        public Builder setTop(int isTop) {
            event.isTop = isTop;
            return this;
        }

        /**
         * Returns the same instance on every call. A setter called after build therefore changes
         * an Event already handed out.
         */
        public Event build() {
            return event;
        }
    }
}
