/*
 * Closure for the listener that calls postPullBlack. Its state array must hold the listener, the
 * view and the join point in that order, because run casts each slot to that type.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$7$AjcClosure1 extends AroundClosure {
    public ChatActivity$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity$7.onClick_aroundBody0((ChatActivity$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
