/*
 * Holds the listener, view and join point for ComplaintClickListener. When the aspect proceeds,
 * run calls onClickBody with that stored state and returns null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComplaintClickListenerClosure extends AroundClosure {
    public ComplaintClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ComplaintClickListener.onClickBody((ComplaintClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
