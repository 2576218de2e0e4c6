package com.belvalix.bean.view;

import android.app.Activity;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener. Its click goes through SingleClickAspect like the activity's own handler
 * and then finishes the activity. One constructor per host; each host has its own join point.
 */
class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    /**
     * Built once in the static initializer so the join point exists before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart clickPoint;
    private static JoinPoint.StaticPart clickStaticPart;
    final Activity activity;
    /**
     * The join point of the host this listener was made for.
     */
    private final JoinPoint.StaticPart hostPart;

    static {
        initJoinPoints();
        preClinit();
        initOrderPaymentJoinPoints();
        initStaticParts();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DiscountOrderPaymentMyActivity.java", BackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.BackClickListener",
                        "android.view.View", "v", "", "void"), 111);
    }

    private static void preClinit() {
        Factory factory = new Factory("MobileBindMyActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.MobileBindMyActivity$3", "android.view.View", "v", "", "void"), 163);
    }

    private static void initOrderPaymentJoinPoints() {
        final Factory factory = new Factory("OrderPaymentMyActivity.java", BackClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.OrderPaymentMyActivity$1", "android.view.View", "v", "", "void"), 82);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RegisterMyActivity.java", BackClickListener.class);
        // These signature strings identify the join point to the aspect and must stay consistent
        // with the onClick being described.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.RegisterMyActivity$3", "android.view.View", "v", "", "void"), 162);
    }

    BackClickListener(DiscountOrderPaymentMyActivity activity) {
        this.activity = activity;
        this.hostPart = onClickPart;
    }

    BackClickListener(MobileBindMyActivity activity) {
        this.activity = activity;
        this.hostPart = clickJoinPoint;
    }

    BackClickListener(OrderPaymentMyActivity activity) {
        this.activity = activity;
        this.hostPart = clickPoint;
    }

    /** The non-My screens share the join point of their My variant. */
    BackClickListener(DiscountOrderPaymentActivity activity) {
        this.activity = activity;
        this.hostPart = onClickPart;
    }

    BackClickListener(OrderPaymentActivity activity) {
        this.activity = activity;
        this.hostPart = clickPoint;
    }

    BackClickListener(RegisterMyActivity activity) {
        this.activity = activity;
        this.hostPart = clickStaticPart;
    }

    /**
     * Runs only when the aspect proceeds. Finishing the activity is the whole action; the
     * listener keeps the activity reference for its whole lifetime.
     */
    static final void onClickBody(BackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // Runs the click body through SingleClickAspect, which filters repeated taps
        try {
            // The join point is made for this listener, not for the activity.
            JoinPoint point = Factory.makeJP(hostPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order {listener, view, join point} must match the casts in BackClickClosure.run.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows the aspect's Throwable unwrapped, since onClick declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the original Throwable unwrapped, as in the activity.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
