/*
 * Holds the listener, view and join point in state at indices 0, 1 and 2. When SingleClickAspect
 * proceeds, run unpacks them and calls PsychologyBlackFragment$3.onClickBody, then returns null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PsychologyBlackFragment$3$AjcClosure1 extends AroundClosure {
    public PsychologyBlackFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        PsychologyBlackFragment$3.onClickBody((PsychologyBlackFragment$3) this.state[0], view, joinPoint);
        return null;
    }
}
