/*
 * Holds the activity, clicked view and join point in its state array; run unpacks them in that
 * order, calls the activity's click body and returns null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
  public OnViewClickedClosure(Object[] state) {
    super(state);
   }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    {
      RegisterMyActivity.onViewClickedBody((RegisterMyActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
    }
  }
}
