/*
 * Holds the activity, the clicked view and the join point in its state; run passes them to
 * onViewClicked_aroundBody0 and ignores its own argument.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PurchaseCertificationActivity$AjcClosure1 extends AroundClosure {
	public PurchaseCertificationActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		PurchaseCertificationActivity.onViewClicked_aroundBody0((PurchaseCertificationActivity)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
