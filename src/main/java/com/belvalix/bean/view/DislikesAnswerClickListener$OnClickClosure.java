/*
 * Holds the listener, view and join point from one click and replays
 * DislikesAnswerClickListener.onClickBody with them when the around advice proceeds.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DislikesAnswerClickListener$OnClickClosure extends AroundClosure {
    public DislikesAnswerClickListener$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the {this, v, point} order that onClick builds; the args parameter is
        // ignored.
        DislikesAnswerClickListener.onClickBody((DislikesAnswerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
