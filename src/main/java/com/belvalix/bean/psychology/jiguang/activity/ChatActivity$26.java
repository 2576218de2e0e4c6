/*
 * Leaves the chat on a click after publishing a draft event for the conversation. The body first
 * works out the activity's isTop flag, then posts an Event of type draft with the conversation, an
 * empty draft and that flag to the default EventBus. It then closes the popup, hides the
 * background view and finishes the activity. As in the other listeners, onClick only packs this
 * listener, the view and a join point into a ChatActivity$26$AjcClosure1 for SingleClickAspect,
 * which decides whether the body runs.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.text.TextUtils;
import android.view.View;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.entity.Event;
import com.belvalix.bean.psychology.jiguang.entity.EventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class ChatActivity$26
        implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final ChatActivity chatActivity;

    static {
        initJoinPoint();
    }

    ChatActivity$26(final ChatActivity activity) {
        chatActivity = activity;
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("ChatActivity.java", ChatActivity$26.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.jiguang.activity.ChatActivity$26", "android.view.View", "v", "", "void"), 1907);
    }

    static final void onClickBody(final ChatActivity$26 listener, final View view, final JoinPoint joinPoint) {
        // Only single conversations recompute isTop; for other conversation types the event
        // carries whatever isTop value the activity already held.
        if (listener.chatActivity.mConv.getType() == ConversationType.single) {
            // TextUtils.isEmpty is true for both null and "", so a single conversation without
            // extra text gets isTop 0. Any non-empty extra, whatever its content, gives isTop 1.
            if (TextUtils.isEmpty(listener.chatActivity.mConv.getExtra())) {
                listener.chatActivity.isTop = 0;
            } else {
                listener.chatActivity.isTop = 1;
            }
        }
        // The event is posted before finish(), so subscribers receive it while this activity is
        // still open. An empty draft string is always sent.
        EventBus.getDefault().post(new Event.Builder().setType(EventType.draft).setConversation(listener.chatActivity.mConv).setDraft("").setTop(listener.chatActivity.isTop).build());
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        // Ends the activity after the popup and background have been hidden.
        listener.chatActivity.finish();
    }

    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            final ChatActivity$26$AjcClosure1 closure = new ChatActivity$26$AjcClosure1(new Object[]{this, view, joinPoint});
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
