/*
 * Wraps PurchasePaymentActivity's click body as an AspectJ around closure; run unpacks the stored
 * activity, view and join point and calls handleViewClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PurchasePaymentActivity$AjcClosure1 extends AroundClosure {
    public PurchasePaymentActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PurchasePaymentActivity.handleViewClick((PurchasePaymentActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
