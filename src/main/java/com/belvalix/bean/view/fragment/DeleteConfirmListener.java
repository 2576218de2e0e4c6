/*
 * Confirm-button listener for the dialog built by FollowFragment.showDeleteDialog. onClick packs
 * itself, the view and a join point into a DeleteConfirmListener$AjcClosure1 and hands it to
 * SingleClickAspect. When the aspect runs the closure, onClickBody closes the dialog, shows the
 * loading dialog and asks the fragment's presenter to delete the follow for the selected row. The
 * static join-point part is built once when the class loads and reused for every click.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.entity.FollowBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteConfirmListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$staticPart = null;
  
  final CustomDialog dialog;
  
  final FollowFragment fragment;
  
  static {
    ajc$preClinit();
  }
  
  DeleteConfirmListener(FollowFragment fragment, CustomDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("FollowFragment.java", DeleteConfirmListener.class);
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.DeleteConfirmListener", "android.view.View", "v", "", "void"), 140);
  }
  
  /**
   * Reads selectPosition at click time, so the row deleted is the one last chosen in
   * onCancelClick; the presenter's answer arrives in FollowFragment.returnDelFollow.
   */
  static final void onClickBody(DeleteConfirmListener listener, View view, JoinPoint joinPoint) {
    listener.dialog.dismiss();
    listener.fragment.showLoadingDialog();
    listener.fragment.mPresenter.postDelFollow(listener.fragment.token, listener.fragment.uid, ((FollowBean.DataBean)listener.fragment.mList.get(listener.fragment.selectPosition)).getId());
  }
  
  // The click is routed through SingleClickAspect, which filters repeated taps.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
      SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[3];
      args[0] = this;
      args[1] = view;
      args[2] = joinPoint;
      singleClickAspect.aroundJoinPoint(new DeleteConfirmListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
