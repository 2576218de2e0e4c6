/*
 * Handles the keyboard bar's voice-or-text button, which initEmoticonsKeyBoardBar wires. A tap is
 * wrapped in a join point and given to SingleClickAspect's around advice, which runs onClickBody
 * through VoiceOrTextClickListenerClosure. The body calls ekBar.setVideoText() unless isStatus is
 * 0.
 */
package com.belvalix.bean.chat;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VoiceOrTextClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    VoiceOrTextClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", VoiceOrTextClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$14", "android.view.View", "v", "", "void"), 473);
    }

    static final void onClickBody(VoiceOrTextClickListener voiceOrTextClickListener, View v, JoinPoint joinPoint){
        if (v.getId() == R.id.btn_voice_or_text) {
            // isStatus is null until a result callback sets it, and TextUtils.equals(null, "0") is
            // false, so the call also happens before any status arrives. None of the statuses the
            // activity assigns is 0.
            if (!TextUtils.equals(voiceOrTextClickListener.activity.isStatus, "0")) {
                voiceOrTextClickListener.activity.ekBar.setVideoText();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(VoiceOrTextClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The body runs only if the advice proceeds into the closure holding this array.
            singleClickAspect.aroundJoinPoint(new VoiceOrTextClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Passes any Throwable from the advice on unchanged, without a wrapping exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
