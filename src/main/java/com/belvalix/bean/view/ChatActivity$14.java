/*
 * Callback for an IM request whose outcome is ignored: gotResult receives the response code and
 * message and does nothing with them.
 */
package com.belvalix.bean.view;

import cn.jpush.im.api.BasicCallback;

class ChatActivity$14 extends BasicCallback {
    final ChatActivity chatActivity;

    ChatActivity$14(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    public void gotResult(int responseCode, String responseMessage) {
    }
}
