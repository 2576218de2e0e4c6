/*
 * Handles the top-right icon. Each tap goes through SingleClickAspect's around advice into
 * onClickBody via RightClickListenerClosure. The body builds and shows the chat menu popup unless
 * the title reads 客服, in which case the icon does nothing.
 */
package com.belvalix.bean.chat;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    RightClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", RightClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$2", "android.view.View", "v", "", "void"), 154);
    }

    static final void onClickBody(RightClickListener rightClickListener, View v, JoinPoint joinPoint){
        // initSortPopup builds a new popup each time, so every tap that gets through makes fresh
        // item listeners and a fresh dismiss listener.
        if (!TextUtils.equals(rightClickListener.activity.getTvTitle().getText().toString(), "客服")) {
            rightClickListener.activity.initSortPopup();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(RightClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new RightClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Any Throwable from the advice propagates unchanged, checked ones included, through the
     * generic cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
