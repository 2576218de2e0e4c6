/*
 * Holds the {listener, view, join point} array from ResetPwdMyActivity$1.onClick. When
 * SingleClickAspect proceeds, it passes those values, in that order, to handleBackClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetPwdMyActivity$1$AjcClosure1 extends AroundClosure {
  public ResetPwdMyActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ResetPwdMyActivity$1.handleBackClick((ResetPwdMyActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
