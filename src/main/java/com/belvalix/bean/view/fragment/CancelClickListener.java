/*
 * Handles the cancel entry of the share dialog that showInvitationDialog builds. A tap reaches
 * onClickBody only through SingleClickAspect and CancelClickListenerClosure, and the body only
 * dismisses the dialog this listener was created with.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint;
    /**
     * The share dialog this listener belongs to. Every option listener of that dialog holds the
     * same instance, so each one can close it.
     */
    final CustomDialog customDialog;
    final UserDetailsFragment fragment;

    CancelClickListener(UserDetailsFragment fragment, CustomDialog customDialog) {
        this.fragment = fragment;
        this.customDialog = customDialog;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Listener, view, join point: CancelClickListenerClosure.run casts the state back in
            // this order.
            Object[] args = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspect.aroundJoinPoint(new CancelClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.customDialog.dismiss();
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", CancelClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.UserDetailsFragment$14", "android.view.View", "v", "", "void"), 832);
    }

    static {
        initPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked. Any Throwable from the aspect, checked or not, leaves
        // onClick unchanged without a throws clause.
        throw (T) thrown;
    }
}
