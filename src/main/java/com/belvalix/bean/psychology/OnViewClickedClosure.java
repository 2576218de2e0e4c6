/*
 * Holds the activity and its click join point as closure state; run, called through the around
 * advice, forwards both to handleViewClicked, ignores its arguments and returns null.
 */
package com.belvalix.bean.psychology;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
    public OnViewClickedClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object v = this.state[0];
        RealNameVerificationActivity.handleViewClicked((RealNameVerificationActivity) v, (JoinPoint) this.state[1]);
        return null;
    }
}
