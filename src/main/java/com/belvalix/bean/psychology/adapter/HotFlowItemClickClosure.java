/*
 * Carries one hot-city click through SingleClickAspect. It is created with the listener, view and
 * join point, and when run it calls HotFlowItemClickListener.onClickBody with them and returns
 * null.
 */
package com.belvalix.bean.psychology.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotFlowItemClickClosure extends AroundClosure {
    public HotFlowItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HotFlowItemClickListener.onClickBody((HotFlowItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
