/*
 * AspectJ around-closure whose run unpacks the fragment, clicked view and join point from its
 * state array and passes them to MessageFragment.handleClick.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MessageFragment$AjcClosure1 extends AroundClosure {
    public MessageFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageFragment.handleClick((MessageFragment)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
