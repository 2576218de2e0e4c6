/*
 * Closure for the popup-close listener. Its state array must hold the listener, the view and the
 * join point in that order, because run casts each slot to that type.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$3$AjcClosure1 extends AroundClosure {
    public ChatActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity$3.onClick_aroundBody0((ChatActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
