/*
 * Defers the confirm-button click body so the aspect can run it. The state array holds the
 * listener, the view and the join point, in that order, and run casts each one back to call
 * onClick_aroundBody0.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParentMyFragment$2$AjcClosure1 extends AroundClosure { 

    public ParentMyFragment$2$AjcClosure1(Object[] args) { 
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ParentMyFragment$2.onClick_aroundBody0((ParentMyFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
