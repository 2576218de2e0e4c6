/*
 * Clears the chat history on a click. The body sets the activity's isTop to -2 and deletes every
 * message stored in the conversation. It then empties the adapter's message list, closes the popup
 * and hides the background view. onClick wraps this listener, the view and a join point in a
 * ChatActivity$27$AjcClosure1 and hands it to SingleClickAspect, which decides whether the body
 * runs.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$27
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$27(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$27.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$27", "android.view.View", "v", "", "void"), 1932);
    }

    static final void onClickBody(final ChatActivity$27 listener, final View view, final JoinPoint joinPoint) {
        // isTop is set first, whether or not any messages exist to delete.
        listener.chatActivity.isTop = -2;
        // When mConv is null, the stored deletion is skipped but the on-screen list below is still
        // cleared.
        if (listener.chatActivity.mConv != null) {
            listener.chatActivity.mConv.deleteAllMessage();
        }
        // mChatAdapter has no null check, so it must exist before this listener can be clicked.
        listener.chatActivity.mChatAdapter.clearMsgList();
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        // GONE rather than INVISIBLE, so chatViewBg also stops taking layout space.
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$27$AjcClosure1 closure = new ChatActivity$27$AjcClosure1(new Object[] { this, view, joinPoint });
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
