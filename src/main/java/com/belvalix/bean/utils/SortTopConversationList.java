package com.belvalix.bean.utils;

import android.text.TextUtils;

import com.belvalix.bean.im.bean.ConversationBean;

import java.util.Comparator;

/**
 * 置顶
 */
public class SortTopConversationList implements Comparator<ConversationBean.DataBean> {

    @Override
    public int compare(ConversationBean.DataBean lhs, ConversationBean.DataBean rhs) {
        if (!TextUtils.isEmpty(lhs.getExtra()) && !TextUtils.isEmpty(rhs.getExtra())) {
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
