/*
 * Carries one click on ParentMyFragment's bound views into the aspect. state holds the fragment,
 * the clicked view and the join point, and run casts each back and calls
 * onViewClicked_aroundBody0.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParentMyFragment$AjcClosure1 extends AroundClosure {

    public ParentMyFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ParentMyFragment parentMyFragment = (ParentMyFragment) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ParentMyFragment.onViewClicked_aroundBody0(parentMyFragment, view, joinPoint);
        return null;
    }
}
