package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener. Its click goes through SingleClickAspect, which decides whether
 * onClickBody, and so finish, runs.
 */
class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final RegisterMyActivity activity;


    static {
        initStaticParts();
    }

    BackClickListener(RegisterMyActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterMyActivity.java", BackClickListener.class);
        // These signature strings identify the join point to the aspect and must stay consistent
        // with the onClick being described.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.RegisterMyActivity$3", "android.view.View", "v", "", "void"), 162);
    }

    static final void onClickBody(BackClickListener backClickListener, View v, JoinPoint joinPoint) {
        backClickListener.activity.finish();

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new BackClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows the aspect's Throwable unwrapped, since onClick declares no checked
            // exceptions.
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
