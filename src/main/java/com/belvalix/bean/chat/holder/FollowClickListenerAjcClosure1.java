/*
 * Stores the listener, the view and the join point in its state array. When run, it passes them in
 * that order to FollowClickListener.onClickBody and returns null, since a click produces no
 * result.
 */
package com.belvalix.bean.chat.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class FollowClickListenerAjcClosure1 extends AroundClosure {
  public FollowClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    FollowClickListener.onClickBody((FollowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
