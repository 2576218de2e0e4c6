/*
 * Holds the activity, the clicked view and the join point in state slots 0 to 2 and passes them to
 * onViewClicked_aroundBody0 when run; args is ignored and the result is always null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDetailsMyActivity$AjcClosure1 extends AroundClosure {
    public UserDetailsMyActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserDetailsMyActivity.onViewClicked_aroundBody0((UserDetailsMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
