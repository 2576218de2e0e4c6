/*
 * Handles the reset screen's title back button. onClick wraps the click as an AspectJ join point
 * and hands SingleClickAspect a closure. Only if the aspect proceeds does the closure call
 * handleBackClick, which finishes the activity. The static join-point description is built once in
 * the static initializer, before any click can reach onClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResetPwdMyActivity$1 implements View.OnClickListener {
  /**
   * Must stay declared before the static block, because static initializers run in text order and
   * an earlier block would be undone by this null assignment.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final ResetPwdMyActivity activity;

  ResetPwdMyActivity$1(ResetPwdMyActivity activity) {
    this.activity = activity;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("ResetPwdMyActivity.java", ResetPwdMyActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.ResetPwdMyActivity$1", "android.view.View", "v", "", "void"), 91);
  }
  
  @Override
  public void onClick(View v) {
    try {
      // Runs the back click through SingleClickAspect
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      Object[] args = { this, v, joinPoint };
      singleClickAspect.aroundJoinPoint(new ResetPwdMyActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
  static final void handleBackClick(ResetPwdMyActivity$1 listener, View v, JoinPoint joinPoint) {
    listener.activity.finish();
  }

  // Rethrows a checked throwable without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    ajc$preClinit();
  }
}
