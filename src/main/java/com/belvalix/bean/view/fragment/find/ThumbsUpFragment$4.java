/*
 * Handles the confirm view of the delete dialog. It closes the dialog, then asks the fragment's
 * presenter to remove the like for the entry at the fragment's selectPosition, sending the
 * fragment's token and uid. A tap reaches that body only through SingleClickAspect, wrapped with
 * its join point in a ThumbsUpFragment$4$AjcClosure1, as in the cancel listener.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ThumbsUpFragment$4 implements View.OnClickListener {
  /**
   * Static description of the onClick execution, built once at class load and shared by every tap.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ThumbsUpFragment fragment;
  final CustomDialog dialog;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("ThumbsUpFragment.java", ThumbsUpFragment$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.ThumbsUpFragment$4",
            "android.view.View", "v", "", "void"), 208);
  }

  ThumbsUpFragment$4(ThumbsUpFragment fragment, CustomDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  static final void onClick_aroundBody0(ThumbsUpFragment$4 listener, View v, JoinPoint point) {
    listener.dialog.dismiss();
    // Needs selectPosition to have been set by onCancelClick before the dialog opened; the id of
    // that mList entry is what the delete request carries.
    listener.fragment.mPresenter.postAlbumDelLikes(listener.fragment.token, listener.fragment.uid,
        listener.fragment.mList.get(listener.fragment.selectPosition).getId());
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, v, point};
      // Routed through the single-click aspect to filter repeated taps
      aspect.aroundJoinPoint(new ThumbsUpFragment$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Passes any throwable on unchanged, checked ones included, without wrapping it.
      throw rethrow$(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
