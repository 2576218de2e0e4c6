package com.belvalix.bean.psychology.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect runs to proceed. The state order is activity, view, join point, as packed in
 * TutorActivity.onViewClicked.
 */
public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        TutorActivity.handleViewClick((TutorActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
