/*
 * Closure given to SingleClickAspect for NoFunctionActivity's back icon. run unpacks the activity,
 * the view and the join point from its state, in that order, calls onBackClickBody and returns
 * null.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoFunctionActivityOnClickClosure extends AroundClosure {
    public NoFunctionActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NoFunctionActivity.onBackClickBody((NoFunctionActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
