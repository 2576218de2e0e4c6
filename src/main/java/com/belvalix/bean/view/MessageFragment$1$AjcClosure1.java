/*
 * AspectJ around-closure whose run unpacks the listener, clicked view and join point from its
 * state array and passes them to MessageFragment$1.handleClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MessageFragment$1$AjcClosure1 extends AroundClosure {
    public MessageFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageFragment$1.handleClick((MessageFragment$1)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
