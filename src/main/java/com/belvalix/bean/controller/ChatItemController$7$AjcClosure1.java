/*
 * Wraps a click handler's body as an AspectJ closure that advice can run later.
 */
package com.belvalix.bean.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatItemController$7$AjcClosure1 extends AroundClosure {
    public ChatItemController$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Uses the captured state, not run's args: instance, clicked view, join point.
        Object[] state = this.state;
        ChatItemController$7.onClick_aroundBody0((ChatItemController$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
