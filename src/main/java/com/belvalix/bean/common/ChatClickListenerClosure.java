/*
 * AspectJ closure whose run unpacks the {listener, view, joinPoint} array given to its
 * constructor, calls ChatClickListener.handleClick and returns null.
 */
package com.belvalix.bean.common;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatClickListenerClosure extends AroundClosure { public ChatClickListenerClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[]) this.state; ChatClickListener.handleClick((ChatClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
