/*
 * Packs a controller, clicked view and join point into an AspectJ around-closure, so
 * SingleClickAspect can run MenuItemController's click logic.
 */
package com.belvalix.bean.psychology.jiguang.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuItemController$AjcClosure1 extends AroundClosure {

    public MenuItemController$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes must match the array built in MenuItemController.onClick, or the casts fail.
        Object[] state = this.state;
        MenuItemController.onClick_aroundBody0(
                (MenuItemController) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );

        return null;
    }
}
