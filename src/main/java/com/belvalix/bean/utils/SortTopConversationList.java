/*
 * Orders conversations by the integer held in each one's extra string, smaller first. When either
 * extra is empty or null, the pair compares as equal.
 */
package com.belvalix.bean.utils;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 置顶
 */
public class SortTopConversationList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation lhs, Conversation rhs) {
        if (!TextUtils.isEmpty(lhs.getExtra()) && !TextUtils.isEmpty(rhs.getExtra())) {
            // A non-numeric extra makes parseInt throw NumberFormatException.
            if (Integer.parseInt(lhs.getExtra()) > Integer.parseInt(rhs.getExtra())) {
                return 1;
            } else if (Integer.parseInt(lhs.getExtra()) < Integer.parseInt(rhs.getExtra())) {
                return -1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
