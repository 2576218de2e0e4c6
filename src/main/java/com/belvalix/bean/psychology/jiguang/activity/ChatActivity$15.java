/*
 * Resets the chat activity's ekBar on a click, if one is set. onClick builds a join point for the
 * call, wraps this listener, the view and the join point in a ChatActivity$15$AjcClosure1, and
 * hands the closure to SingleClickAspect.aroundJoinPoint. Whether onClickBody is reached depends
 * on whether the aspect runs the closure. The static join-point description is built once, when
 * the class loads, and is reused for every click.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$15
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$15(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$15.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$15", "android.view.View", "v", "", "void"), 840);
    }

    static final void onClickBody(final ChatActivity$15 listener, final View view, final JoinPoint joinPoint) {
        // When ekBar is null the click has no effect.
        if (listener.chatActivity.ekBar != null) {
            listener.chatActivity.ekBar.reset();
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$15$AjcClosure1 closure = new ChatActivity$15$AjcClosure1(new Object[] { this, view, joinPoint });
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
            // Any throwable from the aspect or the body, checked or not, propagates unchanged
            // through rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
