/*
 * Around closure that, when run, casts its three stored state entries back to listener, view and
 * join point for ItemClickListener.handleClick.
 */
package com.belvalix.bean.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerClosure extends AroundClosure { public ItemClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
