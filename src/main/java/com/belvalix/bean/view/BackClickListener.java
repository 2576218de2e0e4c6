package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener. Its click goes through SingleClickAspect like the activity's own handler
 * and then finishes the activity.
 */
class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final DiscountOrderPaymentMyActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DiscountOrderPaymentMyActivity.java", BackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.BackClickListener",
                        "android.view.View", "v", "", "void"), 111);
    }

    BackClickListener(DiscountOrderPaymentMyActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the aspect proceeds. Finishing the activity is the whole action.
     */
    static final void onClickBody(BackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // Runs the click body through SingleClickAspect
        try {
            // The join point is made for this listener, not for the activity.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order {listener, view, join point} must match the casts in BackClickClosure.run.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the original Throwable unwrapped, as in the activity.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
