/*
 * Click handler that closes `UserDetailsMyActivity`, reporting the follow state back to the caller
 * first when `isFollow` is set. `onClick` does not call the body itself. It builds a join point
 * from the class's static part and passes an `AjcClosure1` holding listener, view and join point
 * to `SingleClickAspect`, so the close happens only when that advice proceeds.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDetailsMyActivity$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final UserDetailsMyActivity activity;
  
  /**
   * Must follow the `ajc$tjp_0` declaration, since its `= null` initializer would otherwise run
   * after and overwrite this value.
   */
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("UserDetailsMyActivity.java", UserDetailsMyActivity$2.class))
      .makeSJP("method-execution",
      factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$2", "android.view.View",
      "v", "", "void"), 422);
  }
  
  UserDetailsMyActivity$2(UserDetailsMyActivity activity)
  {
    this.activity = activity;
  }
  
  static final void onClick_aroundBody0(UserDetailsMyActivity$2 listener, View view, JoinPoint joinPoint)
  {
    // Without `isFollow` no result is set and the activity just finishes. With it, `inFollow` goes
    // onto the activity's intent before `setResult`, so the caller receives it; `finish` runs in
    // both cases.
    if (listener.activity.isFollow)
    {
      listener.activity.intent.putExtra("inFollow", listener.activity.inFollow);
      listener.activity.setResult(10030, listener.activity.intent);
    }
    listener.activity.finish();
  }
  
  public void onClick(View view)
  {
    try
    {
      // Run the click body through SingleClickAspect's around advice
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      aspect.aroundJoinPoint(new UserDetailsMyActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow$(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
