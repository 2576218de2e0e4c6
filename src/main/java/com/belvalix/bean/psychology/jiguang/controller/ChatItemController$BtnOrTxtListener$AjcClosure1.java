/*
 * Holds the click state of a BtnOrTxtListener; when the aspect proceeds, run reads the listener,
 * view and join point from state slots 0 to 2 and calls onClickBody.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatItemController$BtnOrTxtListener$AjcClosure1
  extends AroundClosure
{
  public ChatItemController$BtnOrTxtListener$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ChatItemController.BtnOrTxtListener.onClickBody((ChatItemController.BtnOrTxtListener)state[0], (View)state[1], (JoinPoint)state[2]);
    // Returns null because the click body returns nothing.
    return null;
  }
}
