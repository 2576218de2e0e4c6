/*
 * Handles a click on the voice-or-text button of the chat activity. It calls ekBar.setVideoText
 * and then gives the bar's voice button the activity's current conversation, chat adapter and chat
 * view. onClick only wraps this listener, the view and a fresh join point in a
 * ChatActivity$10$AjcClosure1 and passes it to SingleClickAspect, which decides whether
 * onClickBody runs. The static join-point description is built once, at class load.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$10
        implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$10(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$10.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$10", "android.view.View", "v", "", "void"), 658);
    }

    static final void onClickBody(final ChatActivity$10 listener, final View view, final JoinPoint joinPoint) {
        // Only the btn_voice_or_text id acts; any other view id falls through and the click does
        // nothing.
        if (view.getId() == R.id.btn_voice_or_text) {
            // ekBar is dereferenced without a null check here, so it must be set before this
            // button can be clicked.
            listener.chatActivity.ekBar.setVideoText();
            // mConv, mChatAdapter and mChatView are read at click time, so the voice button gets
            // whichever objects the activity holds at that moment.
            listener.chatActivity.ekBar.getBtnVoice().initConv(listener.chatActivity.mConv, listener.chatActivity.mChatAdapter, listener.chatActivity.mChatView);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$10$AjcClosure1 closure = new ChatActivity$10$AjcClosure1(new Object[] { this, view, joinPoint });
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
