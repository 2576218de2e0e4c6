/*
 * Listener for the title-bar back icon in mode "1". The click goes through SingleClickAspect to
 * onClick_aroundBody0. That body records the status "back" and calls postMust instead of closing
 * the screen. returnMust finishes the activity only when the reply has code 200, so on a failed
 * check the user stays on the screen.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity whose status is written and whose presenter, token and id are used by the click
     * body.
     */
    final PersonalDataActivity activity;

    static {
        // Creates the join-point descriptor at class load so every onClick can reuse it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$2", "android.view.View", "v", "", "void"), 227);
    }

    PersonalDataActivity$2(PersonalDataActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$2 listener, View view, JoinPoint joinPoint) {
        // Must precede postMust; returnMust finishes the activity on a 200 only while status
        // equals "back".
        listener.activity.status = "back";
        listener.activity.mPresenter.postMust(listener.activity.token, listener.activity.id);
    }

    @Override
    public void onClick(View view) {
        // Exceptions from the aspect or body are rethrown through rethrow without wrapping.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T lets a checked Throwable be thrown from a method with no throws clause for it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
