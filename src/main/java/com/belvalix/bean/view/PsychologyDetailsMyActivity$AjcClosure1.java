/*
 * Closure for SingleClickAspect: when the aspect runs it, it unpacks activity, clicked view and
 * join point from the state array, in that order, and calls onViewClickedBody.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PsychologyDetailsMyActivity$AjcClosure1 extends AroundClosure {
    public PsychologyDetailsMyActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PsychologyDetailsMyActivity.onViewClickedBody((PsychologyDetailsMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
