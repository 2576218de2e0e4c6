/*
 * Around-closure for ExitClickListener. run reads listener, view and join point from the
 * constructor's array, in onClick's order, and calls onClickBody; it returns null because onClick
 * is void.
 */
package com.belvalix.bean.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickListenerClosure extends AroundClosure {
    public ExitClickListenerClosure(Object[] args){
        super(args);
    }


    //这里的 run 方法必须要实现
    @Override
    public Object run(Object[] args){
        Object[] state = (Object[]) this.state;
        ExitClickListener.onClickBody((ExitClickListener) state[0],(View)  state[1],(JoinPoint) state[2]);
        return null;
    }
}
