/*
 * Around-closure for the back click: run ignores its argument, casts the stored listener, view and
 * join point by position, and calls BackClickListener.handleClick.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
