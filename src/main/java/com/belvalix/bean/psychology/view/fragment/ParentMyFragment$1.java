/*
 * Handles the cancel button of the logout dialog, which only dismisses the dialog. onClick does
 * not dismiss directly. It builds a join point and a closure and passes them to SingleClickAspect,
 * and the body in onClick_aroundBody0 runs only when the aspect proceeds through that closure.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ParentMyFragment$1 implements View.OnClickListener {
    final ParentMyFragment fragment;
    final   CustomDialog dialog;

    ParentMyFragment$1(ParentMyFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Describes the execution of onClick once, when the class loads. Each click then only needs
     * Factory.makeJP to add the listener and the clicked view.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {ajc$preClinit();}

    private static  void ajc$preClinit() {
        Factory factory = new Factory("ParentMyFragment.java", ParentMyFragment$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.fragment.ParentMyFragment$1", "android.view.View", "v", "", "void"),184);
    }
    static final  void onClick_aroundBody0(ParentMyFragment$1 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
    @Override public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ParentMyFragment$1$AjcClosure1 linkClosure = new ParentMyFragment$1$AjcClosure1(new Object[]{this, v, joinPoint});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(linkClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect leaves onClick unchanged, not wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions pass through a method that declares none.
     * The RuntimeException return type only allows callers to write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
