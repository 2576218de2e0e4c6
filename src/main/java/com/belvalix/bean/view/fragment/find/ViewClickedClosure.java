/*
 * Around-advice closure whose run casts state slots 0, 1 and 2 back to fragment, view and join
 * point, then calls LuckDrawFragment.handleViewClicked and returns null.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickedClosure extends AroundClosure {
    public  ViewClickedClosure(Object[] args) { super(args); }
    public  Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        LuckDrawFragment.handleViewClicked((LuckDrawFragment)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
