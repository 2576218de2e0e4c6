/*
 * Holds the state array from one click and, when the around advice proceeds, forwards its three
 * entries to UserDetailsMyActivity$7.onClick_aroundBody0.
 */
package com.belvalix.bean.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserDetailsMyActivity$7$OnClickClosure extends AroundClosure {
    public UserDetailsMyActivity$7$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts assume the entries are stored as listener, view, join point; the args
        // parameter is ignored.
        UserDetailsMyActivity$7.onClick_aroundBody0((UserDetailsMyActivity$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
