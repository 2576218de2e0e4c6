/*
 * Listener that opens ComplaintReportActivity for the current chat. When a conversation exists, it
 * sets isTop to -1. It then closes the popup and hides the background view, stores a new Intent
 * carrying the activity's mobile as the "mobile" extra, and starts it for a result. The body is
 * reached only through the SingleClickAspect around advice and ChatActivity$6$AjcClosure1.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$6 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$6", "android.view.View", "v", "", "void"), 526);
    }

    ChatActivity$6(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    static final void onClick_aroundBody0(ChatActivity$6 listener, View view, JoinPoint joinPoint) {
        if (listener.chatActivity.mConv != null) {
            listener.chatActivity.isTop = -1;
        }
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        // The intent is kept in the activity's shared intent field, so it replaces any intent
        // stored there earlier.
        listener.chatActivity.intent = new Intent(listener.chatActivity, ComplaintReportActivity.class);
        listener.chatActivity.intent.putExtra("mobile", listener.chatActivity.mobile);
        // The result returns to this activity tagged with request code 11011.
        listener.chatActivity.startActivityForResult(listener.chatActivity.intent, 11011);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ChatActivity$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Exceptions from the advice, the body or startActivityForResult are rethrown here
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
