/*
 * Click listener for the share dialog's cancel control. onClick builds a join point and wraps
 * this, v and the join point in a CancelListenerClosure, then passes it to SingleClickAspect's
 * around advice. The advice decides whether onClickBody runs, and onClickBody only dismisses the
 * fragment's mDialog. The static join-point part is built once when the class loads, so it exists
 * before the first click.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("LuckDrawFragment.java", CancelListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.CancelListener", "android.view.View", "v", "", "void"), 319);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The closure stores this, v and point in that order, and CancelListenerClosure.run
            // casts them back by the same positions, so the array order must stay fixed.
            aspectOf.aroundJoinPoint(new CancelListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(CancelListener share, View v, JoinPoint jp) {
        share.fragment.mDialog.dismiss();
    }

    final LuckDrawFragment fragment;

    CancelListener(final LuckDrawFragment fragment) {
        this.fragment = fragment;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
