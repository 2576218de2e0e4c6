/*
 * Adapts the exit click for around advice: run unpacks the state array as listener, view and join
 * point, calls ExitClickListener.handleExitClick, and returns null.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickClosure extends AroundClosure {
    public ExitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ExitClickListener.handleExitClick((ExitClickListener)state[0],(View) state[1],(JoinPoint)state[2]);
        return null;
    }
}
