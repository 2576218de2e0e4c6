/*
 * Handles the back icon of SelfDescriptionActivity: it hides the soft keyboard and closes the
 * screen. onClick does not run that body itself. It builds an AspectJ join point and packs it into
 * a closure with this listener and the clicked view. It then hands the closure to
 * SingleClickAspect, which decides whether onClick_aroundBody0 runs.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelfDescriptionActivity$1 implements View.OnClickListener {
    /**
     * Static description of the onClick execution, filled once by ajc$preClinit when the class
     * loads and shared by every join point made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final SelfDescriptionActivity activity;

    static {

        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory sjp = new Factory("SelfDescriptionActivity.java", SelfDescriptionActivity$1.class);
        ajc$tjp_0 = sjp.makeSJP("method-execution", sjp.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.SelfDescriptionActivity$1", "android.view.View", "v", "", "void"), 66);
    }

    SelfDescriptionActivity$1(SelfDescriptionActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click body; it is reached only through the closure's run method, never straight
     * from onClick.
     */
    static final void onClick_aroundBody0(SelfDescriptionActivity$1 listener, View v, JoinPoint joinPoint) {
        InputLinkTypeActivity.hideSoftKeyboard(listener.activity, listener.activity.getIvBack());
        listener.activity.finish();
    }

    public void onClick(View v) {
        // The catch covers both the aspect and the body, and whatever either throws leaves onClick
        // unchanged.
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPoint(new SelfDescriptionActivity$1$AjcClosure1(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
