/*
 * Orders chat conversations by last message date, newest first, by comparing the two timestamps
 * and returning the reverse of their natural order.
 */
package com.belvalix.bean.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 会话列表排序
 */
public class SortConversationList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation lhs, Conversation rhs) {
        if (lhs.getLastMsgDate() > rhs.getLastMsgDate()) {
            return -1;
        } else if (lhs.getLastMsgDate() < rhs.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
