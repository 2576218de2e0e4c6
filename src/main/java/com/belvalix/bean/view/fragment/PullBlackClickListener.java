/*
 * Handles the pull-black option of the more popup. After SingleClickAspect proceeds through
 * PullBlackClickListenerClosure, onClickBody hides the popup and backdrop and sends postPullBlack
 * through the fragment's presenter. The reply arrives in UserDetailsFragment.returnPullBlack.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PullBlackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint;
    /**
     * The fragment supplies the popup, the backdrop, the presenter, and the token, uid and rid
     * sent with the request.
     */
    final UserDetailsFragment fragment;

    PullBlackClickListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // PullBlackClickListenerClosure.run expects listener, view, join point in this order.
            Object[] args = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspect.aroundJoinPoint(new PullBlackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(PullBlackClickListener listener, View view, JoinPoint joinPoint) {
        // Popup and backdrop are hidden first. rid is sent as a string with an
        // empty last argument. A successful reply closes the screen in returnPullBlack.
        listener.fragment.mPopup.dismiss();
        listener.fragment.viewBg.setAnimation(listener.fragment.mHiddenAction);
        listener.fragment.viewBg.setVisibility(View.GONE);
        // Once returnDetails has run, rid is the loaded user's id, because that method overwrites
        // it. Before then it is the intent's "id" extra, which is 0 when absent.
        listener.fragment.mPresenter.postPullBlack(listener.fragment.token, listener.fragment.uid, listener.fragment.rid + "", "");
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", PullBlackClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.UserDetailsFragment$6", "android.view.View", "v", "", "void"), 438);
    }

    static {
        initPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
