/*
 * Closure for the chooser's second button: run takes the PersonalDataActivity$9 listener, view and
 * join point from state and calls onClick_aroundBody0.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalDataActivity$9$AjcClosure1 extends AroundClosure {
    public PersonalDataActivity$9$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalDataActivity$9.onClick_aroundBody0((PersonalDataActivity$9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
