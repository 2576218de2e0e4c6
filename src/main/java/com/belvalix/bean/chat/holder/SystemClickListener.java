/*
 * Handles a tap on the system button by passing it through SingleClickAspect before the holder's
 * callback is notified. onClick wraps this listener, the view and a new join point in a
 * SystemClickListenerAjcClosure1 and gives it to the aspect's aroundJoinPoint. onClickBody runs
 * only when that closure is run. It then calls onSystemClick with the holder's system layout if a
 * callback is set.
 */
package com.belvalix.bean.chat.holder;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;
  final ChatTopViewHolder viewHolder;
  SystemClickListener(ChatTopViewHolder holder) {
    viewHolder = holder;
  }

  @SuppressWarnings("all")
  private static void preClinit() {
    Factory factory = new Factory("ChatTopViewHolder.java", SystemClickListener.class);
    onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.holder.ChatTopViewHolder$5", "android.view.View", "v", "", "void"), 101);
  }

  static final void onClickBody(final SystemClickListener listener, View v, JoinPoint point) {
    if (listener.viewHolder.callBack != null) {
      listener.viewHolder.callBack.onSystemClick(listener.viewHolder.searchTitleLlSystem);
    }
  }

  // Routes the click body through SingleClickAspect
  @SuppressWarnings("all")
  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(new SystemClickListenerAjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    preClinit();
  }
}
