/*
 * Closes the chat activity's popup menu and hides the background view behind it on a click,
 * changing nothing else. onClick builds a join point, wraps this listener, the view and the join
 * point in a ChatActivity$25$AjcClosure1, and passes the closure to
 * SingleClickAspect.aroundJoinPoint, which decides whether onClickBody runs. The static join-point
 * description is set once, when the class loads.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$25
        implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$25(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$25.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$25", "android.view.View", "v", "", "void"), 1884);
    }

    static final void onClickBody(final ChatActivity$25 listener, final View view, final JoinPoint joinPoint) {
        // mPopup, chatViewBg and mHiddenAction are used without null checks, so all three must be
        // set up before this listener can receive a click.
        listener.chatActivity.mPopup.dismiss();
        // mHiddenAction is attached before the visibility change below, so the view already holds
        // that animation when it is set to GONE.
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        // GONE rather than INVISIBLE, so chatViewBg also stops taking layout space.
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$25$AjcClosure1 closure = new ChatActivity$25$AjcClosure1(new Object[]{this, view, joinPoint});
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any throwable from the aspect or the body propagates unchanged through rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
