/*
 * Closure that SingleClickAspect proceeds through for the back button; run reads the listener, the
 * view and the join point from state slots 0 to 2 and calls the real click body.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenVMemberNextMyActivity$1$AjcClosure1 extends AroundClosure {
   public OpenVMemberNextMyActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      OpenVMemberNextMyActivity$1 listener = (OpenVMemberNextMyActivity$1)state[0];
      View view = (View)state[1];
      OpenVMemberNextMyActivity$1.onClick_aroundBody0(listener, view, (JoinPoint)state[2]);
      return null;
   }
}
