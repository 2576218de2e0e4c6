package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {

    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is activity, view, join point, as built in onViewClicked. The args parameter
        // is ignored.
        Object[] state = this.state;
        LoginSelectActivity.onViewClickedBody((LoginSelectActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
