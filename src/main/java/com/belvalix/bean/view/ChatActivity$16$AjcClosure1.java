/*
 * Closure passed to the click aspect. When run, it unpacks the listener, view and join point from
 * its state array in that order, calls the static click body and returns null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$16$AjcClosure1 extends AroundClosure {
    public ChatActivity$16$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity$16.onClick_aroundBody0((ChatActivity$16) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
