package com.belvalix.bean.adapter;

import android.app.Activity;

import cn.jpush.im.android.api.model.Conversation;

import com.belvalix.bean.myview.ConversationListView;

import java.util.List;

/**
 * The conversation rows of ConversationListController: the same rows as ConversationAdapter.
 */
public class ConversationListAdapter extends ConversationAdapter {

    public ConversationListAdapter(Activity context, List<Conversation> datas, ConversationListView conversationListView) {
        super(datas, context, conversationListView);
    }

    public int getatAllMsgId(Conversation conv) {
        return getAtAllMsgId(conv);
    }
}
