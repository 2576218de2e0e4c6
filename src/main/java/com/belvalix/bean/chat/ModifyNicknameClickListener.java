/*
 * Handles the modify-nickname item of the chat menu popup. onClick wraps each tap in a join point
 * and hands it to SingleClickAspect's around advice. onClickBody runs only when the advice
 * proceeds through ModifyNicknameClickListenerClosure. The body closes the popup and hides the dim
 * mask with the slide-up animation.
 */
package com.belvalix.bean.chat;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyNicknameClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    ModifyNicknameClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", ModifyNicknameClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$6", "android.view.View", "v", "", "void"), 277);
    }

    static final void onClickBody(ModifyNicknameClickListener modifyNicknameClickListener, View v, JoinPoint joinPoint){
        // mPopup and mHiddenAction are set by initSortPopup and initLayoutView before this item
        // can be tapped.
        modifyNicknameClickListener.activity.mPopup.dismiss();
        modifyNicknameClickListener.activity.chatViewBg.setAnimation(modifyNicknameClickListener.activity.mHiddenAction);
        modifyNicknameClickListener.activity.chatViewBg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        try {
            // The static part is created once at class load. Each click pairs it with this
            // listener as both this and target, and with the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ModifyNicknameClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new ModifyNicknameClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Any Throwable from the advice leaves onClick unchanged, checked exceptions included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
