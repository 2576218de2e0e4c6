/*
 * Holds the {activity, view, join point} array from ResetPwdMyActivity.onViewClicked. When
 * SingleClickAspect proceeds, it passes those values, in that order, to handleViewClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetPwdMyActivity$AjcClosure1 extends AroundClosure {
  public ResetPwdMyActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ResetPwdMyActivity.handleViewClick((ResetPwdMyActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
