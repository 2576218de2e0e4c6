/*
 * Closure for ChatActivity's onViewClicked handler. run casts its three state slots to the
 * activity, the clicked view and the join point, calls onViewClicked_aroundBody2 and returns null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure3 extends AroundClosure {
    public ChatActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity.onViewClicked_aroundBody2((ChatActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
