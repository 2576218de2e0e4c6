/*
 * Click listener for the right-hand title button, which MessageFragment.setTitle installs. The
 * static block builds one AspectJ static join point when the class loads. Each onClick creates a
 * fresh join point, packs it with this listener and the clicked view into an AjcClosure1, and
 * hands that to SingleClickAspect.aroundJoinPoint. The closure's run is the path that reaches
 * handleClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageFragment$1 implements View.OnClickListener {
    // AspectJ static join point for onClick, used by SingleClickAspect
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MessageFragment fragment;

    static {
        initStaticParts();
    }

    MessageFragment$1(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, and the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new MessageFragment$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice leave onClick unwrapped, even though
            // onClick declares none.
            throw rethrow(thrown);
        }
    }

    static final void handleClick(MessageFragment$1 listener, View v, JoinPoint point) {
    }

    /**
     * This has to run before any onClick, which is why the static initializer calls it; otherwise
     * makeJP would get a null static part.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.MessageFragment$1", "android.view.View", "v", "", "void"), 190);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
