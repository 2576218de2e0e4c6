/*
 * Listener that clears the chat history. When a conversation exists, it sets isTop to -2 and
 * deletes all the conversation's stored messages. In every case it then empties the adapter's
 * message list and closes the popup and background with the hide animation. onClick sends the call
 * through the SingleClickAspect around advice, which runs the body via ChatActivity$5$AjcClosure1
 * if it proceeds.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$5 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$5", "android.view.View", "v", "", "void"), 513);
    }

    ChatActivity$5(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * The two null checks guard only the conversation. The adapter list is cleared and the popup
     * dismissed even when mConv is null, so the visible list empties either way.
     */
    static final void onClick_aroundBody0(ChatActivity$5 listener, View view, JoinPoint joinPoint) {
        if (listener.chatActivity.mConv != null) {
            listener.chatActivity.isTop = -2;
        }
        if (listener.chatActivity.mConv != null) {
            listener.chatActivity.mConv.deleteAllMessage();
        }
        listener.chatActivity.mChatAdapter.clearMsgList();
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        // The hide animation is set first so it runs as the view goes.
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // Exceptions from the advice or the body come back here and are rethrown as they are.
            aspect.aroundJoinPoint(new ChatActivity$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
