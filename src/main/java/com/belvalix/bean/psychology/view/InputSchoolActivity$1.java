/*
 * Back-button listener for the school input screen, woven with AspectJ around advice. Each click
 * builds a join point from the static part prepared at class load. It wraps the listener, view and
 * join point in a closure and passes that closure to SingleClickAspect. When the aspect proceeds,
 * the closure calls onClick_aroundBody0, which hides the keyboard and closes the activity.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputSchoolActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final InputSchoolActivity activity;

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer, so the static part exists before any click builds a join
     * point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("InputSchoolActivity.java", InputSchoolActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.InputSchoolActivity$1", "android.view.View", "v", "", "void"), 61);
    }

    InputSchoolActivity$1(InputSchoolActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(InputSchoolActivity$1 listener, View v, JoinPoint joinPoint) {
        InputSchoolActivity.hideSoftKeyboard(listener.activity, listener.activity.getIvBack());
        listener.activity.finish();
    }

    // Runs the click through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The order must match the indexes the closure reads in run: listener, then view, then
            // join point.
            Object[] args = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new InputSchoolActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws the Throwable unchanged; the unchecked generic cast lets checked exceptions pass
     * through onClick, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
