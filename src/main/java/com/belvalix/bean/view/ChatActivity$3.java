/*
 * Listener that closes the chat screen's popup and hides the background view, chatViewBg. onClick
 * wraps the listener, the view and a new join point in ChatActivity$3$AjcClosure1 and hands it to
 * the SingleClickAspect around advice. The body runs only when that advice proceeds. Unlike the
 * other popup listeners, it changes no other activity state.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$3 implements View.OnClickListener {
    /**
     * Created once when the class loads, before any click, and shared by every call to onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$3", "android.view.View", "v", "", "void"), 465);
    }

    ChatActivity$3(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Needs mPopup, chatViewBg and mHiddenAction already set on the activity. If any of them is
     * null, a NullPointerException comes out through onClick.
     */
    static final void onClick_aroundBody0(ChatActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.chatActivity.mPopup.dismiss();
        // The hide animation is attached before the visibility change so it plays as the view
        // disappears.
        listener.chatActivity.chatViewBg.setAnimation(listener.chatActivity.mHiddenAction);
        listener.chatActivity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ChatActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Exceptions from the advice or the body arrive here and are rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
