/*
 * Holds the click state of a BusinessCard; run takes the card, view and join point from state
 * slots 0, 1 and 2 and passes them to onClickBody, ignoring its own args.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatItemController$BusinessCard$AjcClosure1
  extends AroundClosure
{
  public ChatItemController$BusinessCard$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ChatItemController.BusinessCard.onClickBody((ChatItemController.BusinessCard)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
