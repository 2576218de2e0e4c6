/*
 * Around-closure for FollowMyActivity's back click. run casts state[0] to the activity and
 * state[1] to the join point, calls onViewClickedBody, and returns null.
 */
package com.belvalix.bean.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowMyActivityViewClickedClosure extends AroundClosure {
    public FollowMyActivityViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FollowMyActivity.onViewClickedBody((FollowMyActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
