/*
 * A BasicCallback bound to a ChatActivity; its gotResult takes no action, so both the response
 * code and the message are dropped.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import cn.jpush.im.api.BasicCallback;

class ChatActivity$9 extends BasicCallback
{
    final ChatActivity chatActivity;

    ChatActivity$9(final ChatActivity activity) {
        chatActivity = activity;
    }
    
    @Override
    public void gotResult(final int responseCode, final String responseMessage) {
    }
}
