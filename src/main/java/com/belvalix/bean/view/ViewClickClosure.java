package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls the host's onViewClickedBody (MobileBindMyActivity, OrderPaymentMyActivity or
 * RetrievalActivity) with the activity, view and join point stored in state, in that order.
 */
public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof OrderPaymentMyActivity) {
            OrderPaymentMyActivity.onViewClickedBody((OrderPaymentMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        if (state[0] instanceof RetrievalActivity) {
            RetrievalActivity.onViewClickedBody((RetrievalActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        MobileBindMyActivity.onViewClickedBody((MobileBindMyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
