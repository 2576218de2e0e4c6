/*
 * Handles the title bar's more button. When SingleClickAspect proceeds through
 * MoreClickListenerClosure, onClickBody calls initSortPopup. That method builds a new popup,
 * stores it in mPopup and shows it over the dim backdrop.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MoreClickListener implements View.OnClickListener {
    /**
     * Built by initPoints from the static block when the class loads, and shared by all instances.
     */
    private static JoinPoint.StaticPart clickPoint;
    final UserDetailsFragment fragment;

    MoreClickListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspect.aroundJoinPoint(new MoreClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(MoreClickListener listener, View view, JoinPoint joinPoint) {
        // Each tap builds a fresh popup. The complaint, pull-black and shield listeners dismiss
        // whichever popup mPopup holds at the moment they run.
        listener.fragment.initSortPopup();
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", MoreClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.UserDetailsFragment$3", "android.view.View", "v", "", "void"), 296);
    }

    static {
        initPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
