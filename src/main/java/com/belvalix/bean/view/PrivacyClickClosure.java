/*
 * Around-closure whose run ignores its args and calls
 * PrivacyManagementMyActivity.onViewClickedBody with the activity at state[0] and the join point
 * at state[1], returning null.
 */
package com.belvalix.bean.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyClickClosure extends AroundClosure {
    public PrivacyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrivacyManagementMyActivity.onViewClickedBody((PrivacyManagementMyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
