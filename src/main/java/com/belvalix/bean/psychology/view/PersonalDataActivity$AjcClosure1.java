/*
 * Closure for the activity's bound views: run takes the activity, clicked view and join point from
 * state and calls onViewClicked_aroundBody0 to dispatch on the view id.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonalDataActivity$AjcClosure1 extends AroundClosure {
    public PersonalDataActivity$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalDataActivity.onViewClicked_aroundBody0((PersonalDataActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
