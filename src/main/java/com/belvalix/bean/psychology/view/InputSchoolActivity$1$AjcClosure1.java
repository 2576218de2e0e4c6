/*
 * Closure passed to the click aspect's around advice for the back button. Its run unpacks the
 * saved listener, view and join point and calls the real click body.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputSchoolActivity$1$AjcClosure1 extends AroundClosure {
    public InputSchoolActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InputSchoolActivity$1.onClick_aroundBody0((InputSchoolActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
