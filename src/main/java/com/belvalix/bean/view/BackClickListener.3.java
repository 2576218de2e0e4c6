package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener: the click passes through SingleClickAspect, then finishes the activity.
 */
class BackClickListener implements View.OnClickListener {
    final OrderPaymentMyActivity activity;


    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    BackClickListener(OrderPaymentMyActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("OrderPaymentMyActivity.java", BackClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.OrderPaymentMyActivity$1", "android.view.View", "v", "", "void"), 82);
    }

    @Override
    public void onClick(View v) {
        // routes the click through SingleClickAspect, which filters repeated taps
        try {
            JoinPoint.StaticPart objectSJP = clickPoint;
            BackClickListener backClickListener = this;
            JoinPoint onClick = Factory.makeJP(objectSJP, backClickListener, backClickListener, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state order is listener, view, join point, which must match the casts in
            // BackClickClosure.run.
            aspectOf.aroundJoinPoint(new BackClickClosure(new Object[]{backClickListener, v, onClick}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only when the aspect lets the click through.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
