/*
 * Closure that the single-click aspect invokes to resume onViewClicked. Its run method casts state
 * into the activity, the clicked view and the join point, calls onViewClickedBody, and returns
 * null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenVMemberNextActivity$AjcClosure1 extends AroundClosure {
    public OpenVMemberNextActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenVMemberNextActivity.onViewClickedBody((OpenVMemberNextActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
