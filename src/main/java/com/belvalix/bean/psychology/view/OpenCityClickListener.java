/*
 * Handles taps on the filter icon by opening PsychologyCityActivity. onClick does not act
 * directly. It builds a join point and packs it with the listener and view into an
 * OpenCityClickClosure, then passes that to SingleClickAspect's around advice, which calls
 * onClickBody through the closure.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenCityClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final FamilyEducationActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("FamilyEducationActivity.java", OpenCityClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.OpenCityClickListener",
                        "android.view.View", "v", "", "void"), 154);
    }

    OpenCityClickListener(FamilyEducationActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the click's real work. It uses only the listener's activity and ignores v and point.
     */
    static final void onClickBody(OpenCityClickListener listener, View v, JoinPoint point) {
        Intent intent = new Intent();
        intent.setClass(listener.activity, PsychologyCityActivity.class);
        listener.activity.startActivity(intent);
    }

    // The click is handed to SingleClickAspect's around advice, which runs onClickBody
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order of this array must match the indexes read in OpenCityClickClosure.run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new OpenCityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is unchecked. So any
     * throwable from the advice, checked ones included, leaves onClick as it is without being
     * wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
