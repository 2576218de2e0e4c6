/*
 * Closure that SingleClickAspect runs when it lets a keyboard click through: it takes the board,
 * view and join point from its state array and calls the board's click body.
 */
package com.belvalix.bean.chat.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class XhsEmoticonsKeyBoard$AjcClosure1 extends AroundClosure {
    public XhsEmoticonsKeyBoard$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        XhsEmoticonsKeyBoard.onClick_aroundBody0((XhsEmoticonsKeyBoard) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
