package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * PrivacyActivity's click closure: holds activity, view and join point in that order and runs
 * onViewClickedBody when SingleClickAspect proceeds.
 */
public class PrivacyViewClickedClosure extends AroundClosure {
    public PrivacyViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivacyActivity.onViewClickedBody((PrivacyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
