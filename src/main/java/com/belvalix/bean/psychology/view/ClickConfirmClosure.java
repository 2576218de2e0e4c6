/*
 * Lets an aspect's around advice run the confirm-button click later: run unpacks the state array
 * and calls the listener's handleClick.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickConfirmClosure extends AroundClosure {
    public ClickConfirmClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in ClickConfirmListener.onClick: listener,
        // view, then join point.
        ClickConfirmListener.handleClick((ClickConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
