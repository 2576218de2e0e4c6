package com.belvalix.bean.utils;

import com.belvalix.bean.im.bean.ConversationBean;

import java.util.Comparator;

/**
 * 会话列表排序
 */
public class SortConversationList implements Comparator<ConversationBean.DataBean> {

    @Override
    public int compare(ConversationBean.DataBean lhs, ConversationBean.DataBean rhs) {
        if (Long.parseLong(lhs.getTimestamp()) > Long.parseLong(rhs.getTimestamp())) {
            return -1;
        } else if (Long.parseLong(lhs.getTimestamp()) < Long.parseLong(rhs.getTimestamp())) {
            return 1;
        } else {
            return 0;
        }
    }
}
