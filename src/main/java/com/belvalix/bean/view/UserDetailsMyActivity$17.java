/*
 * Click handler for a `CustomDialog` button whose only effect is dismissing the dialog. Even this
 * single call is routed through `SingleClickAspect`: `onClick` makes a join point from
 * `ajc$tjp_0`, wraps listener, view and join point in an `AjcClosure1`, and the dismiss happens
 * only if the advice proceeds through that closure.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDetailsMyActivity$17
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final UserDetailsMyActivity activity;
  final CustomDialog mDialog;
  
  /**
   * Order matters: static initializers run as written, so this must come after the `ajc$tjp_0`
   * field's `= null` or the static part would be reset.
   */
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("UserDetailsMyActivity.java", UserDetailsMyActivity$17.class))
      .makeSJP("method-execution",
      factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$17", "android.view.View",
      "v", "", "void"), 1365);
  }
  
  UserDetailsMyActivity$17(UserDetailsMyActivity activity, CustomDialog dialog)
  {
    this.activity = activity;
    mDialog = dialog;
  }
  
  static final void onClick_aroundBody0(UserDetailsMyActivity$17 listener, View view, JoinPoint joinPoint)
  {
    listener.mDialog.dismiss();
  }
  
  public void onClick(View view)
  {
    try
    {
      // Run the click body through SingleClickAspect's around advice
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      aspect.aroundJoinPoint(new UserDetailsMyActivity$17$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow$(throwable);
    }
  }
  
  /**
   * The generic cast is erased at runtime, so checked throwables propagate unchanged; the return
   * type only allows a `throw` at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
