package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the host's onViewClickedBody when the aspect proceeds. The state is {activity, view, join
 * point} as built in onViewClicked (LoginActivity, LoginSelectActivity), or {activity, join point}
 * as built in MyAttentionActivity.onViewClicked. The args parameter is ignored.
 */
public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof MyAttentionActivity) {
            MyAttentionActivity.onViewClickedBody((MyAttentionActivity) state[0], (JoinPoint) state[1]);
        } else if (state[0] instanceof LoginSelectActivity) {
            LoginSelectActivity.onViewClickedBody((LoginSelectActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            LoginActivity.onViewClickedBody((LoginActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
