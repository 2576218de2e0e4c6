/*
 * Back-button click listener: onClick builds an AspectJ join point, packs itself, the view and
 * that join point into a closure, and hands it to SingleClickAspect, which decides whether
 * onClick_aroundBody0 runs and finishes the activity.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Back button listener; the click is routed through SingleClickAspect
class OpenVMemberNextMyActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final OpenVMemberNextMyActivity activity;

    static {
        // The static part has to exist before any onClick call, because makeJP reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OpenVMemberNextMyActivity.java", OpenVMemberNextMyActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.OpenVMemberNextMyActivity$1",
                        "android.view.View", "v", "", "void"), 143);
    }

    OpenVMemberNextMyActivity$1(OpenVMemberNextMyActivity activity) {
        this.activity = activity;
    }

    /**
     * Real click body, reached only through the closure's run; it closes the owning activity.
     */
    static final void onClick_aroundBody0(OpenVMemberNextMyActivity$1 listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new OpenVMemberNextMyActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
