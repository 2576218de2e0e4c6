/*
 * Holds a ChatActivity$28 listener, its clicked view and a join point in its state array, in that
 * order; run casts them back and calls ChatActivity$28.onClickBody, returning null.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$28$AjcClosure1 extends AroundClosure
{
  public ChatActivity$28$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ChatActivity$28.onClickBody((ChatActivity$28)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
