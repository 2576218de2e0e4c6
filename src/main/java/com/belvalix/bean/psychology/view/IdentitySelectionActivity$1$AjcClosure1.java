/*
 * Holds the arguments of one title-button click so that SingleClickAspect can run the real body
 * later. run reads state slots 0, 1 and 2 as listener, view and join point, calls
 * onClick_aroundBody0, and returns null because that body is void.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IdentitySelectionActivity$1$AjcClosure1 extends AroundClosure {
   public IdentitySelectionActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      IdentitySelectionActivity$1.onClick_aroundBody0((IdentitySelectionActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
