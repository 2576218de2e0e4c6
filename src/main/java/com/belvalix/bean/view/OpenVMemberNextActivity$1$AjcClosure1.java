/*
 * Closure that the single-click aspect invokes to resume a back-button click. Its run method
 * unpacks the listener, view and join point held in state, calls onClickBody, and returns null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenVMemberNextActivity$1$AjcClosure1 extends AroundClosure {
    public OpenVMemberNextActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenVMemberNextActivity$1.onClickBody((OpenVMemberNextActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
