/*
 * Cancel-button listener for the dialog built by FollowFragment.showDeleteDialog. onClick wraps
 * itself, the view and a join point in a DismissDialogListener$AjcClosure1 and passes it to
 * SingleClickAspect. The dialog closes only when the aspect runs the closure, which calls
 * onClickBody. The static join-point part is built once at class load and reused for every click.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$staticPart = null;
  final FollowFragment fragment;
  
  final CustomDialog dialog;
  
  static {
    ajc$preClinit();
  }
  
  DismissDialogListener(FollowFragment fragment, CustomDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("FollowFragment.java", DismissDialogListener.class);
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.DismissDialogListener", "android.view.View", "v", "", "void"), 134);
  }
  
  /**
   * Only dismisses the dialog; nothing is sent to the presenter and selectPosition keeps its
   * value, so canceling leaves the list unchanged.
   */
  static final void onClickBody(DismissDialogListener listener, View view, JoinPoint joinPoint) {
    listener.dialog.dismiss();
  }
  
  // The click is routed through SingleClickAspect, which filters repeated taps.
  @Override
  public void onClick(View view) {
    try {
      // A new join point is made for each click, with this listener as both this and target and
      // the view as its argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      singleClickAspect.aroundJoinPoint(new DismissDialogListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
