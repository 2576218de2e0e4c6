/*
 * Closure that runs the controller's click body, taking controller, view and join point from its
 * state array in that order.
 */
package com.belvalix.bean.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConversationListController$AjcClosure1 extends AroundClosure {
    public ConversationListController$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ConversationListController.onClick_aroundBody0((ConversationListController) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
