/*
 * Around-closure for DiscountOrderPaymentMyActivity clicks. When SingleClickAspect proceeds, run
 * unpacks the state as activity, view and join point, calls onViewClickedBody, and returns null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscountOrderPaymentViewClickedClosure extends AroundClosure {
    public DiscountOrderPaymentViewClickedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        DiscountOrderPaymentMyActivity.onViewClickedBody((DiscountOrderPaymentMyActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
