/*
 * Dismisses the remove-from-blacklist dialog when its cancel view is clicked. onClick builds a
 * join point from the static part set up in the class initializer, packs the listener, view and
 * join point into a closure, and hands it to SingleClickAspect. Only when the aspect proceeds does
 * the closure call onClickBody, which dismisses the dialog held since construction.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PsychologyBlackFragment$3 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit from the static block, before any onClick can run, and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final PsychologyBlackFragment fragment;

    final CustomDialog dialog;

    private static void ajc$preClinit() {
        Factory factory = new Factory("PsychologyBlackFragment.java", PsychologyBlackFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.PsychologyBlackFragment$3", "android.view.View", "v", "", "void"), 191);
    }

    PsychologyBlackFragment$3(PsychologyBlackFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    static final void onClickBody(PsychologyBlackFragment$3 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Runs the click through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The order of args must match the indices the closure's run reads: listener at 0,
            // view at 1, join point at 2.
            aspect.aroundJoinPoint(new PsychologyBlackFragment$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw asFatal(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException asFatal(Throwable thrown) throws T {
        // Java infers T as RuntimeException at the call, so a checked Throwable from the aspect
        // passes through onClick, which cannot declare it.
        throw (T) thrown;
    }
}
