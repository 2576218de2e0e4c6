/*
 * Closure for the chooser's first button: run takes the PersonalDataActivity$8 listener, view and
 * join point from state and runs its click body.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalDataActivity$8$AjcClosure1 extends AroundClosure {
    public PersonalDataActivity$8$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalDataActivity$8.onClick_aroundBody0((PersonalDataActivity$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
