/*
 * Holds the arguments of one SelfDescriptionActivity$2 click so an around advice can run the real
 * body later; run unpacks the listener, view and join point from state and calls
 * onClick_aroundBody0.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelfDescriptionActivity$2$AjcClosure1 extends AroundClosure {
    public SelfDescriptionActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SelfDescriptionActivity$2.onClick_aroundBody0((SelfDescriptionActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
