/*
 * Closure that SingleClickAspect runs when it lets a cancel-button click through; run unpacks the
 * listener, view and join point and calls DismissDialogListener.onClickBody.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissDialogListener$AjcClosure1 extends AroundClosure {
  public DismissDialogListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    DismissDialogListener.onClickBody((DismissDialogListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
