/*
 * Click listener for a row's chat area that sends each click through SingleClickAspect's around
 * advice before telling the holder's callback. onClick packs itself, the clicked view and a
 * JoinPoint into a ChatClickListenerClosure. When the advice proceeds, the closure calls
 * handleClick, which reports llChat and the stored row position to onChatClick.
 */
package com.belvalix.bean.common;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatClickListener implements View.OnClickListener {
    final ExpressHolder holder;
    final int position;

    ChatClickListener(ExpressHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /**
     * Static join point description, filled once by ajc$preClinit from the static initializer;
     * onClick needs it set before any click arrives.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpressHolder.java", ChatClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.common.ExpressHolder$3", "android.view.View", "v", "", "void"), 222);
    }

    static final void handleClick(ChatClickListener ajc$this, View v, JoinPoint joinPoint) {
        // A holder with no callback set drops the click silently.
        if (ajc$this.holder.callBack != null) {
            ajc$this.holder.callBack.onChatClick(ajc$this.holder.llChat, ajc$this.position);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new ChatClickListenerClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
