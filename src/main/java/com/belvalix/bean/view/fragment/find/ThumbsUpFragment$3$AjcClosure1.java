/*
 * Keeps the listener, the clicked view and the join point in its state array, so that when
 * SingleClickAspect proceeds, run passes them to ThumbsUpFragment$3.onClick_aroundBody0.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ThumbsUpFragment$3$AjcClosure1 extends AroundClosure {
  public ThumbsUpFragment$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ThumbsUpFragment$3.onClick_aroundBody0((ThumbsUpFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
