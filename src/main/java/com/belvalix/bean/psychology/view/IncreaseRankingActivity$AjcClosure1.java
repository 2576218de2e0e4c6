/*
 * Holds the arguments of one click on the ranking screen for SingleClickAspect. run casts state
 * slots 0 to 2 to activity, view and join point, calls onViewClicked_aroundBody0, and returns
 * null.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IncreaseRankingActivity$AjcClosure1 extends AroundClosure {
   public IncreaseRankingActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      IncreaseRankingActivity.onViewClicked_aroundBody0((IncreaseRankingActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
