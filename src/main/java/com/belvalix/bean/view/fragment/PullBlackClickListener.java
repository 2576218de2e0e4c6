package com.belvalix.bean.view.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Popup entry that blocks the viewed user. Clicks pass through SingleClickAspect before reaching
 * onClickBody.
 */
class PullBlackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint;
    final UserDetailsFragment fragment;

    PullBlackClickListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspectOf.aroundJoinPoint(new PullBlackClickListenerClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(PullBlackClickListener pullBlackClickListener, View view, JoinPoint joinPoint) {
        // Popup and backdrop are hidden first; 8 is View.GONE. rid is sent as a string with an
        // empty last argument. A successful reply closes the screen in returnPullBlack.
        pullBlackClickListener.fragment.mPopup.dismiss();
        pullBlackClickListener.fragment.viewBg.setAnimation(pullBlackClickListener.fragment.mHiddenAction);
        pullBlackClickListener.fragment.viewBg.setVisibility(8);
        pullBlackClickListener.fragment.mPresenter.postPullBlack(pullBlackClickListener.fragment.token, pullBlackClickListener.fragment.uid, pullBlackClickListener.fragment.rid + "", "");
    }

    /**
     * Runs once from the static initializer, and every click builds its join point from this
     * static part.
     */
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
