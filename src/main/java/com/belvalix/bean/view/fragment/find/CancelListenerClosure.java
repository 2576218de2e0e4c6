/*
 * Around-advice closure whose run casts state slots 0, 1 and 2 back to listener, view and join
 * point, calls CancelListener.onClickBody, and returns null.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelListenerClosure extends AroundClosure {
    public  CancelListenerClosure(Object[] args) { super(args); }
    public  Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        CancelListener.onClickBody((CancelListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
