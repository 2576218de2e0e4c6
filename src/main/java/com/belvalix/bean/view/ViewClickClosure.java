package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls MobileBindMyActivity.onViewClickedBody with the activity, view and join point stored in
 * state, in that order.
 */
public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MobileBindMyActivity.onViewClickedBody((MobileBindMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
