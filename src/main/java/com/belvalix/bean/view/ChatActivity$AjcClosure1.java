/*
 * Closure for a click handled by ChatActivity itself. run casts state[0] to the activity, state[1]
 * to the view and state[2] to the join point, calls ChatActivity.onClick_aroundBody0 and returns
 * null.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure1 extends AroundClosure {
    public ChatActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity chatActivity = (ChatActivity) state[0];
        ChatActivity.onClick_aroundBody0(chatActivity, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
