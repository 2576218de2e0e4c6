/*
 * Back-button listener that finishes its activity, routed through SingleClickAspect. onClick packs
 * itself, the view and a fresh join point into a closure. onClickBody then runs only if the aspect
 * proceeds with that closure.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenVMemberNextActivity$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the class initializer and reused by every click
     * to make that call's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    final OpenVMemberNextActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OpenVMemberNextActivity.java", OpenVMemberNextActivity$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.OpenVMemberNextActivity$1", "android.view.View", "v", "", "void"), 143);
    }

    OpenVMemberNextActivity$1(OpenVMemberNextActivity openVMemberNextActivity) {
        this.activity = openVMemberNextActivity;
    }

    static final void onClickBody(OpenVMemberNextActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The slot order here must match the casts in the closure's run method: listener,
            // view, join point.
            aspect.aroundJoinPoint(new OpenVMemberNextActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws th unchanged without declaring it. The RuntimeException return type only lets the
     * caller write throw rethrow(th); the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
