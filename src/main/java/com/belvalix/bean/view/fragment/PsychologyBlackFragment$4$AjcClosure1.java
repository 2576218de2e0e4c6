/*
 * Holds the listener, view and join point in state at indices 0, 1 and 2. When SingleClickAspect
 * proceeds, run unpacks them and calls PsychologyBlackFragment$4.onClickBody, then returns null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PsychologyBlackFragment$4$AjcClosure1 extends AroundClosure {
    public PsychologyBlackFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        View view = (View)this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        PsychologyBlackFragment$4.onClickBody((PsychologyBlackFragment$4)this.state[0], view, joinPoint);
        return null;
    }
}
