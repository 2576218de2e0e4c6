/*
 * Holds the {listener, view, joinPoint} array from UninterestedClickListener.onClick; run reads
 * that stored state rather than its own argument, calls handleClick and returns null.
 */
package com.belvalix.bean.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UninterestedClickListenerClosure extends AroundClosure { public UninterestedClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; UninterestedClickListener.handleClick((UninterestedClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
