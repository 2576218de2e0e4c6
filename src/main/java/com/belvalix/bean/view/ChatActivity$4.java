/*
 * Listener that leaves the chat screen after reporting its state. The body sets the activity's
 * isTop from the conversation's extra field for single chats. It then posts a draft event with an
 * empty draft, the conversation and isTop on the default EventBus, dismisses the popup, hides the
 * background view and finishes the activity. As with the other listeners here, onClick routes the
 * call through the SingleClickAspect around advice via ChatActivity$4$AjcClosure1.
 */
package com.belvalix.bean.view;

import android.text.TextUtils;
import android.view.View;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.entity.Event;
import com.belvalix.bean.entity.EventType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class ChatActivity$4 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$4", "android.view.View", "v", "", "void"), 488);
    }

    ChatActivity$4(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * A group chat or a null mConv leaves isTop at whatever value it already held. Example: a
     * single chat whose extra is "" gets isTop 0, and one with any non-empty extra gets 1.
     */
    static final void onClick_aroundBody0(ChatActivity$4 listener, View view, JoinPoint joinPoint) {
        if (listener.chatActivity.mConv != null && listener.chatActivity.mConv.getType() == ConversationType.single) {
            if (TextUtils.isEmpty(listener.chatActivity.mConv.getExtra())) {
                listener.chatActivity.isTop = 0;
            } else {
                listener.chatActivity.isTop = 1;
            }
        }
        // The event must be built after isTop is updated above, or it would carry the previous
        // value. A null mConv is passed into the event as is.
        EventBus.getDefault().post(new Event.Builder().setType(EventType.draft).setConversation(listener.chatActivity.mConv).setDraft("").setTop(listener.chatActivity.isTop).build());
        listener.chatActivity.mPopup.dismiss();
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
        // finish() runs last, after the event is posted and the popup and background are cleared.
        listener.chatActivity.finish();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ChatActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked exceptions from the advice pass through onClick, which declares none,
            // because sneakyThrow rethrows them unchecked.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
