package com.belvalix.bean.psychology.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds {activity, join point} in that order, matching the array built in
 * MyAttentionActivity.onViewClicked. Runs onViewClickedBody when the aspect proceeds.
 */
public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyAttentionActivity.onViewClickedBody((MyAttentionActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
