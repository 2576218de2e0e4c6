/*
 * Click handler for the chat screen's voice-or-text button. onClick does not run the body itself:
 * it builds a join point and packs this listener, the view and that join point into
 * ChatActivity$16$AjcClosure1. It then passes the closure to the SingleClickAspect around advice,
 * so onClick_aroundBody0 runs only if that advice proceeds. The body reads and drives fields of
 * the owning ChatActivity.
 */
package com.belvalix.bean.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$16 implements View.OnClickListener {
    /**
     * Static join-point description, built once by the class initializer; each click reuses it and
     * only creates the per-call join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity chatActivity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$16.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ChatActivity$16", "android.view.View", "v", "", "void"), 887);
    }

    ChatActivity$16(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Acts only on the btn_voice_or_text id; any other view falls through with no effect.
     * TextUtils.equals treats a null isStatus as unequal to "0", so a null status still switches
     * the keyboard text and rebinds the voice button to the current conversation, adapter and chat
     * view.
     */
    static final void onClick_aroundBody0(ChatActivity$16 listener, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.btn_voice_or_text) {
            if (!TextUtils.equals(listener.chatActivity.isStatus, "0")) {
                listener.chatActivity.ekBar.setVideoText();
                listener.chatActivity.ekBar.getBtnVoice().initConv(listener.chatActivity.mConv, listener.chatActivity.mChatAdapter, listener.chatActivity.mChatView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ChatActivity$16$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows whatever the advice or body threw, checked or not, without wrapping. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
