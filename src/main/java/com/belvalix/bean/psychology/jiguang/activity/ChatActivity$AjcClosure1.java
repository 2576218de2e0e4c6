/*
 * Holds a ChatActivity, its clicked view and a join point in its state array, in that order; run
 * casts them back and calls ChatActivity.onClick_aroundBody0, returning null.
 */
package com.belvalix.bean.psychology.jiguang.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure1 extends AroundClosure
{
  public ChatActivity$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ChatActivity.onClick_aroundBody0((ChatActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
