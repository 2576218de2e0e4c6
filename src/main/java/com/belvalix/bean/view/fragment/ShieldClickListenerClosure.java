/*
 * Holds the listener, view and join point for ShieldClickListener. When the aspect proceeds, run
 * calls onClickBody with them and returns null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShieldClickListenerClosure extends AroundClosure {
    public ShieldClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShieldClickListener.onClickBody((ShieldClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
