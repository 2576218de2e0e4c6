/*
 * Handles the menu item that initSortPopup wires on the tv_chat_top view. The tap goes through
 * SingleClickAspect's around advice into onClickBody via ExitClickListenerClosure. The body closes
 * the popup, hides the dim mask with the slide-out animation and finishes the activity directly.
 * It sends no read request, unlike the back icon and the back key.
 */
package com.belvalix.bean.chat;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    ExitClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", ExitClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$7", "android.view.View", "v", "", "void"), 288);
    }

    static final void onClickBody(ExitClickListener exitClickListener, View v, JoinPoint joinPoint){
        // Dismissing also fires the popup's dismiss listener, which repeats the two mask steps
        // below and sets isTop to -3.
        exitClickListener.activity.mPopup.dismiss();
        exitClickListener.activity.chatViewBg.setAnimation(exitClickListener.activity.mHiddenAction);
        exitClickListener.activity.chatViewBg.setVisibility(View.GONE);
        exitClickListener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ExitClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The body runs only if the advice proceeds through the closure built from this array.
            singleClickAspect.aroundJoinPoint(new ExitClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Rethrows whatever the advice throws without wrapping, so checked exceptions escape onClick
     * too.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
