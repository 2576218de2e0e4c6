/*
 * Click handler for the likes option of a two-choice answer. It shows `imgLikes` as chosen with
 * `zhengque`, resets `imgDislikes` to `choose_normal`, and sends the answer through the activity's
 * `mQPresenter.postAnswer`. `onClick` routes this body through `SingleClickAspect` by wrapping
 * listener, view and join point in an `AjcClosure1`, so it runs only if the advice proceeds.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDetailsMyActivity$20
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final UserDetailsMyActivity activity;
  final ImageView imgLikes;
  final ImageView imgDislikes;
  
  /**
   * Static initializers execute in source order; this block must stay after `ajc$tjp_0`'s `= null`
   * so the prepared static part is not reset.
   */
  static
  {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit()
  {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("UserDetailsMyActivity.java", UserDetailsMyActivity$20.class))
      .makeSJP("method-execution",
      factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$20", "android.view.View",
      "v", "", "void"), 1906);
  }
  
  UserDetailsMyActivity$20(UserDetailsMyActivity activity, ImageView imgLikes, ImageView imgDislikes)
  {
    this.activity = activity;
    this.imgLikes = imgLikes;
    this.imgDislikes = imgDislikes;
  }
  
  /**
   * UserDetailsMyActivity$21 mirrors this with the images swapped and `dislikesAid`. The images
   * change before the request, so the selection shows whatever `postAnswer` does.
   */
  static final void onClick_aroundBody0(UserDetailsMyActivity$20 listener, View view, JoinPoint joinPoint)
  {
    listener.imgLikes.setImageResource(R.mipmap.zhengque);
    listener.imgDislikes.setImageResource(R.mipmap.choose_normal);
    // Sends the activity's `token`, `uid`, `subjectId` and `likesAid` as they are at click time.
    listener.activity.mQPresenter.postAnswer(listener.activity.token, listener.activity.uid, listener.activity.subjectId, listener.activity.likesAid);
  }
  
  public void onClick(View view)
  {
    try
    {
      // Run the click body through SingleClickAspect's around advice
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      aspect.aroundJoinPoint(new UserDetailsMyActivity$20$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
