/*
 * Handles a click by routing it through an around advice: onClick packages the listener, the
 * clicked view and a join point into a closure for SingleClickAspect, and the real work in
 * onClick_aroundBody0 runs only if the advice proceeds through that closure. That work closes the
 * popup, hides the background view and sends a request through the activity's presenter.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserDetailsMyActivity$7 implements View.OnClickListener {
    /**
     * Built once in the static initializer, before any click can happen, and shared by every
     * instance as the fixed description of onClick's execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserDetailsMyActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("UserDetailsMyActivity.java", UserDetailsMyActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$7", "android.view.View", "v", "", "void"), 615);
    }

    UserDetailsMyActivity$7(UserDetailsMyActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(UserDetailsMyActivity$7 listener, View v, JoinPoint joinPoint) {
        listener.activity.mPopup.dismiss();
        listener.activity.viewBg.setAnimation(listener.activity.mHiddenAction);
        listener.activity.viewBg.setVisibility(View.GONE);
        listener.activity.showLoadingDialog();
        // The popup is closed, the background hidden and the loading dialog shown before the
        // request is sent, so the dialog is already up when postShield is called with the
        // activity's token, uid and rid.
        listener.activity.mPresenter.postShield(listener.activity.token, listener.activity.uid, listener.activity.rid);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new UserDetailsMyActivity$7$OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
