/*
 * Carries the activity, the clicked view and the join point through SingleClickAspect, and when
 * the aspect proceeds, runs OrderPaymentActivity.onViewClickedBody with them.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaymentClickClosure extends AroundClosure {
    public PaymentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderPaymentActivity.onViewClickedBody((OrderPaymentActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
