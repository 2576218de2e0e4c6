/*
 * Click listener for the cancel button of the unfollow dialog. onClick does not dismiss directly.
 * Instead it builds a join point, packs itself, the view and that point into a closure, and hands
 * the closure to SingleClickAspect, which decides whether to proceed. Proceeding runs
 * onClick_aroundBody0, which only dismisses the dialog.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PsychologyAttentionFragment$4 implements android.view.View.OnClickListener {
    /**
     * Static description of the onClick execution, filled once by the static initializer and
     * reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PsychologyAttentionFragment fragment;
    final CustomDialog dialog;

    static {
        ajc$preClinit();
    }

    PsychologyAttentionFragment$4(final PsychologyAttentionFragment fragment, final CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("PsychologyAttentionFragment.java", PsychologyAttentionFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.fragment.PsychologyAttentionFragment$4", "android.view.View", "v", "", "void"), 172);
    }

    /**
     * The real click body, reached only through the closure; the view and join point are not used
     * here.
     */
    static final void onClick_aroundBody0(PsychologyAttentionFragment$4 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // click is routed through SingleClickAspect to suppress repeated clicks
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            final SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            final Object[] value = { this, view, joinPoint };
            aspectOf.aroundJoinPoint(new PsychologyAttentionFragment$4$AjcClosure1(value).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect or the body threw without wrapping it, checked
            // exceptions included, since onClick cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
