/*
 * Closure whose run method ignores its arguments and runs BusinessCard's click body with the card,
 * view and join point from state indexes 0, 1 and 2.
 */
package com.belvalix.bean.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatItemController$BusinessCard$AjcClosure1 extends AroundClosure {
    public ChatItemController$BusinessCard$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatItemController.BusinessCard.onClick_aroundBody0((ChatItemController.BusinessCard) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
