/*
 * Listener that, when a conversation exists, sets isTop to -1. It then closes the popup and
 * background view, shows a loading dialog and calls cPresenter.postPullBlack with the activity's
 * token, uid, an empty string and mobile. The loading dialog is shown before the request is sent.
 * onClick reaches the body through the SingleClickAspect around advice, which calls it via
 * ChatActivity$7$AjcClosure1.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$7 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$7", "android.view.View", "v", "", "void"), 540);
    }

    ChatActivity$7(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * postPullBlack is called even when mConv is null; only the isTop update depends on the
     * conversation.
     */
    static final void onClick_aroundBody0(ChatActivity$7 listener, View view, JoinPoint joinPoint) {
        if (listener.chatActivity.mConv != null) {
            listener.chatActivity.isTop = -1;
        }
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        listener.chatActivity.showLoadingDialog();
        listener.chatActivity.cPresenter.postPullBlack(listener.chatActivity.token, listener.chatActivity.uid, "", listener.chatActivity.mobile);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ChatActivity$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Exceptions from the advice, the body or the presenter call are rethrown here as they
            // are.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
