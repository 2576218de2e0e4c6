/*
 * Holds the fragment, view and join point built in onViewClicked. When SingleClickAspect proceeds,
 * run passes them to onViewClickedBody in that order and returns null.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickedClosure extends AroundClosure {
    public ViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserDetailsFragment.onViewClickedBody((UserDetailsFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
