/*
 * Handles a tap on the follow button by passing it through SingleClickAspect before the holder's
 * callback is notified. onClick wraps this listener, the view and a new join point in a
 * FollowClickListenerAjcClosure1 and gives it to the aspect's aroundJoinPoint. onClickBody is
 * reached only through that closure's run. It then calls onFollowClick with the holder's follow
 * layout if a callback is set.
 */
package com.belvalix.bean.chat.holder;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  final ChatTopViewHolder viewHolder;
  FollowClickListener(ChatTopViewHolder holder) {
    viewHolder = holder;
  }

  @SuppressWarnings("all")
  private static void preClinit() {
    Factory factory = new Factory("ChatTopViewHolder.java", FollowClickListener.class);
    onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.holder.ChatTopViewHolder$1", "android.view.View", "v", "", "void"), 60);
  }

  static final void onClickBody(FollowClickListener listener, View v, JoinPoint point) {
    if(listener.viewHolder.callBack!=null){
      listener.viewHolder.callBack.onFollowClick(listener.viewHolder.searchTitleLlFollow);
    }
  }

  // Routes the click body through SingleClickAspect
  @SuppressWarnings("all")
  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(new FollowClickListenerAjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rethrows any Throwable unchanged, including checked ones, because the unchecked cast to T
   * escapes the checked-exception rule. The RuntimeException return type lets callers write throw
   * rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    preClinit();
  }
}
