/*
 * Closure that SingleClickAspect runs when it lets a confirm click through: it takes the listener,
 * view and join point from its state array and calls the confirm body.
 */
package com.belvalix.bean.chat.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XhsEmoticonsKeyBoard$4$AjcClosure1 extends AroundClosure {
    public XhsEmoticonsKeyBoard$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        XhsEmoticonsKeyBoard$4.onClick_aroundBody0((XhsEmoticonsKeyBoard$4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
