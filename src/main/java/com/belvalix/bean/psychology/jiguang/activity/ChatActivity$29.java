/*
 * Asks the activity's presenter to block the chat partner on a click. The body sets isTop to -1,
 * closes the popup and hides the background view. It then calls mBackPresenter.black with the
 * activity's token, uid and mTargetId. onClick packs this listener, the view and a join point into
 * a ChatActivity$29$AjcClosure1 and passes it to SingleClickAspect.aroundJoinPoint, which decides
 * whether the body runs.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$29
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$29(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$29.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$29", "android.view.View", "v", "", "void"), 1956);
    }

    static final void onClickBody(final ChatActivity$29 listener, final View view, final JoinPoint joinPoint) {
        listener.chatActivity.isTop = -1;
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        // token, uid and mTargetId are read from the activity at click time. The popup is already
        // hidden before the presenter call, whatever that call returns.
        listener.chatActivity.mBackPresenter.black(listener.chatActivity.token, listener.chatActivity.uid, listener.chatActivity.mTargetId);
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$29$AjcClosure1 closure = new ChatActivity$29$AjcClosure1(new Object[] { this, view, joinPoint });
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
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
