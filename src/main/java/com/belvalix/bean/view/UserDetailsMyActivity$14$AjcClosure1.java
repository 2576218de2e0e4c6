/*
 * Around closure for the UserDetailsMyActivity$14 click. It feeds the saved state array, not
 * `run`'s argument, into `onClick_aroundBody0`.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDetailsMyActivity$14$AjcClosure1 extends AroundClosure {
	public UserDetailsMyActivity$14$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Index 0 is the listener, 1 the view, 2 the join point, as built in `onClick`.
		UserDetailsMyActivity$14.onClick_aroundBody0((UserDetailsMyActivity$14)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
