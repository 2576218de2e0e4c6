/*
 * Closure that SingleClickAspect proceeds through for the payment clicks; run reads the activity,
 * the view and the join point from state slots 0 to 2 and calls onViewClicked_aroundBody0.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenVMemberNextMyActivity$AjcClosure1 extends AroundClosure {
   public OpenVMemberNextMyActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      OpenVMemberNextMyActivity activity = (OpenVMemberNextMyActivity)state[0];
      View view = (View)state[1];
      OpenVMemberNextMyActivity.onViewClicked_aroundBody0(activity, view, (JoinPoint)state[2]);
      return null;
   }
}
