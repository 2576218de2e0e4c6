/*
 * Opens the complaint-report screen for the chat partner on a click. The body sets isTop to -1,
 * closes the popup and hides the background view. It then builds an Intent for
 * ComplaintReportActivity carrying mTargetId and starts it for a result. onClick packs this
 * listener, the view and a join point into a ChatActivity$28$AjcClosure1 and hands it to
 * SingleClickAspect, which decides whether the body runs.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.view.ComplaintReportActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$28
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$28(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$28.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$28", "android.view.View", "v", "", "void"), 1943);
    }

    static final void onClickBody(final ChatActivity$28 listener, final View view, final JoinPoint joinPoint) {
        listener.chatActivity.isTop = -1;
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        // The new Intent is stored in the activity's intent field, replacing any earlier value
        // there.
        listener.chatActivity.intent = new Intent(listener.chatActivity, ComplaintReportActivity.class);
        // The target id travels under the extra key "mobile"; the report screen must read that
        // same key.
        listener.chatActivity.intent.putExtra("mobile", listener.chatActivity.mTargetId);
        // With startActivityForResult, the report screen's result comes back to ChatActivity's
        // onActivityResult with request code 11011. Code that handles the result there must match
        // this value.
        listener.chatActivity.startActivityForResult(listener.chatActivity.intent, 11011);
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$28$AjcClosure1 closure = new ChatActivity$28$AjcClosure1(new Object[] { this, view, joinPoint });
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
