/*
 * Confirm-button listener for the school input screen, routed through SingleClickAspect the same
 * way as the back button: onClick packs a join point and closure, and the aspect proceeding runs
 * onClick_aroundBody0. That body hides the keyboard. If the text is empty it shows the field's
 * hint as a toast; otherwise it sends the text to the presenter's school call along with the
 * stored token and uid.
 */
package com.belvalix.bean.psychology.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputSchoolActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final InputSchoolActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputSchoolActivity.java", InputSchoolActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.InputSchoolActivity$2", "android.view.View", "v", "", "void"), 83);
    }

    InputSchoolActivity$2(InputSchoolActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity's package-private fields directly, so edtContent, mPresenter, token and
     * uid must be set in onCreate before the first click.
     */
    static final void onClick_aroundBody0(InputSchoolActivity$2 listener, View v, JoinPoint joinPoint) {
        InputSchoolActivity.hideSoftKeyboard(listener.activity, listener.activity.getIvBack());
        // Only an empty string counts as empty; whitespace-only text such as "  " is still sent to
        // the presenter.
        if (TextUtils.isEmpty(listener.activity.edtContent.getText().toString())) {
            ToastUtil.shortToast(listener.activity, listener.activity.edtContent.getHint().toString());
        } else {
            listener.activity.mPresenter.school(listener.activity.token, listener.activity.uid, listener.activity.edtContent.getText().toString());
        }
    }

    // Runs the click through SingleClickAspect to filter repeated clicks
    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new InputSchoolActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
