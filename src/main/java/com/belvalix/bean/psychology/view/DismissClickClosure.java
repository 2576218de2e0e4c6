/*
 * Closure handed to SingleClickAspect for DismissListener clicks: when the aspect proceeds, run
 * unpacks its state {listener, dialog, boxed which, join point} by index and calls
 * DismissListener.onClickBody, ignoring its own args and returning null.
 */
package com.belvalix.bean.psychology.view;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissListener.onClickBody((DismissListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
