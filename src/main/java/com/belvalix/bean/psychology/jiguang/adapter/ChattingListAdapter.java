package com.belvalix.bean.psychology.jiguang.adapter;

import android.content.Context;

import cn.jpush.im.android.api.model.Conversation;

import com.belvalix.bean.psychology.jiguang.controller.ChatItemController;

/**
 * The counsellor app's chat list: the app's chat list whose rows the counsellor-side
 * ChatItemController fills.
 */
public class ChattingListAdapter extends com.belvalix.bean.adapter.ChattingListAdapter {

    public ChattingListAdapter(Context context, Conversation conv) {
        super(context, conv);
    }

    @Override
    protected ChatItemController createController() {
        return new ChatItemController(this, mContext);
    }
}
