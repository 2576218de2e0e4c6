/*
 * Handles the clear-record item of the chat menu popup. onClick wraps the tap in a join point and
 * passes it to SingleClickAspect's around advice, which reaches onClickBody through
 * ClearRecordClickListenerClosure. The body only closes the popup and slides the dim mask away,
 * the same steps the popup's own dismiss listener takes.
 */
package com.belvalix.bean.chat;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearRecordClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    ClearRecordClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", ClearRecordClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$8", "android.view.View", "v", "", "void"), 298);
    }

    static final void onClickBody(ClearRecordClickListener clearRecordClickListener, View v, JoinPoint joinPoint){
        // initSortPopup sets mPopup and creates this listener in the same call, so mPopup is
        // non-null here.
        clearRecordClickListener.activity.mPopup.dismiss();
        clearRecordClickListener.activity.chatViewBg.setAnimation(clearRecordClickListener.activity.mHiddenAction);
        clearRecordClickListener.activity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ClearRecordClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new ClearRecordClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Rethrows any Throwable from the advice unchanged. The cast to T lets a checked exception
     * pass without wrapping, and the caller's throw satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
