/*
 * Around closure for ZanClickListener: run rebuilds the listener, view and join point from the
 * stored state array, calls handleClick, then returns null.
 */
package com.belvalix.bean.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZanClickListenerClosure extends AroundClosure { public ZanClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; ZanClickListener.handleClick((ZanClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
