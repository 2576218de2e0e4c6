/*
 * Click listener for the activity's right title-bar button, which submits the chosen identity.
 * onClick builds a join point, packs this, the view and the join point into a closure, and hands
 * it to SingleClickAspect, which decides whether onClick_aroundBody0 runs. That body reads the
 * token and id from the stored login record and calls the presenter's setIdentity with the
 * activity's current type. ajc$tjp_0 is filled once in the static initializer, before any click
 * can build a join point from it.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IdentitySelectionActivity$1 implements View.OnClickListener {
   /**
    * The owning activity; its presenter and type are read only at click time, so the value sent is
    * whatever the last row selection set.
    */
   final IdentitySelectionActivity activity;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   IdentitySelectionActivity$1(IdentitySelectionActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("IdentitySelectionActivity.java", IdentitySelectionActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.IdentitySelectionActivity$1", "android.view.View", "v", "", "void"), 70);
   }

   static final void onClick_aroundBody0(IdentitySelectionActivity$1 listener, View view, JoinPoint point) {
      // The login record is loaded separately for the token and for the id, each through SpUtils
      // with the activity as context.
      String token = SpUtils.getLoginRecordLandBean(listener.activity).getData().getToken();
      int id = SpUtils.getLoginRecordLandBean(listener.activity).getData().getId();
      listener.activity.mPresenter.setIdentity(token, id, listener.activity.type);
   }

   // Runs the click body through SingleClickAspect to suppress repeated clicks
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         // The array order {this, view, point} must match the casts in the closure's run, which
         // reads slots 0, 1 and 2.
         aspect.aroundJoinPoint(new IdentitySelectionActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
