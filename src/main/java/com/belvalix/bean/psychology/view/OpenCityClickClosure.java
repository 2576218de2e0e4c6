/*
 * Lets SingleClickAspect run the real click body: run reads the listener, view and join point from
 * state at indexes 0, 1 and 2, the order onClick packs them.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenCityClickClosure extends AroundClosure {
    public OpenCityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenCityClickListener.onClickBody((OpenCityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
