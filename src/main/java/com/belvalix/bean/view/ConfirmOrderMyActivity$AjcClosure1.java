/*
 * Wraps one click's saved arguments so an around-advice can proceed into ConfirmOrderMyActivity's
 * click body; run unpacks the state array in the order the activity filled it and calls that body.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmOrderMyActivity$AjcClosure1 extends AroundClosure {
    public ConfirmOrderMyActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmOrderMyActivity.onViewClicked_aroundBody0((ConfirmOrderMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
