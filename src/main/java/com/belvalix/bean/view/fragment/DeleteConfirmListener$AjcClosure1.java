/*
 * Closure handed to SingleClickAspect; when the aspect lets a click through, run unpacks the
 * listener, view and join point and calls DeleteConfirmListener.onClickBody.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteConfirmListener$AjcClosure1 extends AroundClosure {
  public DeleteConfirmListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    DeleteConfirmListener.onClickBody((DeleteConfirmListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
