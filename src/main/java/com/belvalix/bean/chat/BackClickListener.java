/*
 * Handles a tap on the chat screen's back icon. onClick wraps the tap in a join point and hands it
 * to SingleClickAspect's around advice, which reaches onClickBody through
 * BackClickListenerClosure. The body asks the presenter to post the read state; the screen closes
 * later, in the activity's returnInRead.
 */
package com.belvalix.bean.chat;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    BackClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once when the class loads, and reused as the static part of every click's join point.
     */
    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$1", "android.view.View", "v", "", "void"), 146);
    }

    static final void onClickBody(BackClickListener backClickListener, View v, JoinPoint joinPoint){
        // mPresenter is created in initHttpData, so before that a tap does nothing.
        if (backClickListener.activity.mPresenter != null) {
            backClickListener.activity.mPresenter.postInRead(backClickListener.activity.token, backClickListener.activity.uid, backClickListener.activity.userName);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(BackClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The body runs only if the advice proceeds into the closure, which unpacks this array
            // by index.
            singleClickAspect.aroundJoinPoint(new BackClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Passes any Throwable from the advice on unchanged, checked ones included, through the
     * unchecked generic cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
