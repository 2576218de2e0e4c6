/*
 * Handles the report item of the chat menu popup, which is shown only when the title is not 客服.
 * The tap passes through SingleClickAspect's around advice and reaches onClickBody via
 * ReportClickListenerClosure. The body closes the menu and mask and opens ComplaintReportActivity
 * for the peer with request code 11011.
 */
package com.belvalix.bean.chat;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.view.ComplaintReportActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReportClickListener implements View.OnClickListener {
    final MiMcChatActivity activity;

    ReportClickListener(MiMcChatActivity activity) {
        this.activity = activity;
    }

    private  static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private static  void initJoinPoint(){
        Factory factory = new Factory("MiMcChatActivity.java", ReportClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.MiMcChatActivity$9", "android.view.View", "v", "", "void"), 306);
    }

    static final void onClickBody(ReportClickListener reportClickListener, View v, JoinPoint joinPoint){
        reportClickListener.activity.isTop = -1;
        reportClickListener.activity.mPopup.dismiss();
        reportClickListener.activity.chatViewBg.setAnimation(reportClickListener.activity.mHiddenAction);
        reportClickListener.activity.chatViewBg.setVisibility(View.GONE);
        reportClickListener.activity.intent = new Intent(reportClickListener.activity, ComplaintReportActivity.class);
        // The report screen receives the peer account and mind. mind is still null if returnIfMind
        // has not run yet.
        reportClickListener.activity.intent.putExtra("username", reportClickListener.activity.userName);
        reportClickListener.activity.intent.putExtra("mind", reportClickListener.activity.mind);
        // The intent goes into the activity's shared intent field, which the message-tap callbacks
        // also overwrite.
        reportClickListener.activity.startActivityForResult(reportClickListener.activity.intent, 11011);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ReportClickListener.joinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // The body runs only if the advice proceeds into the closure built from this array.
            singleClickAspect.aroundJoinPoint(new ReportClickListenerClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        }catch (Throwable e){
            throw rethrow(e);
        }

    }

    /**
     * Rethrows whatever the advice throws without wrapping; the generic cast hides checked
     * exceptions from the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
