/*
 * Handles the cancel view of the delete dialog, which only closes the dialog. A tap builds a join
 * point for onClick and packs this listener, the view and that point into a
 * ThumbsUpFragment$3$AjcClosure1. It then hands the closure to SingleClickAspect, which decides
 * whether onClick_aroundBody0 runs for this tap.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThumbsUpFragment$3 implements View.OnClickListener {
  /**
   * Static description of the onClick execution, built once when the class loads and reused for
   * every tap's join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ThumbsUpFragment fragment;
  final CustomDialog dialog;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("ThumbsUpFragment.java", ThumbsUpFragment$3.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.ThumbsUpFragment$3",
            "android.view.View", "v", "", "void"), 202);
  }

  ThumbsUpFragment$3(ThumbsUpFragment fragment, CustomDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  /**
   * The actual click body; it is reached only when the aspect lets the closure run.
   */
  static final void onClick_aroundBody0(ThumbsUpFragment$3 listener, View v, JoinPoint point) {
    listener.dialog.dismiss();
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, v, point};
      // Routed through the single-click aspect to filter repeated taps
      aspect.aroundJoinPoint(new ThumbsUpFragment$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Rethrows any throwable unchanged, checked ones included, without wrapping it; rethrow$
      // never returns normally.
      throw rethrow$(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
