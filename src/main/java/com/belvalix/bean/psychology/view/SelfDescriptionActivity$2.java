/*
 * Handles the confirm icon of SelfDescriptionActivity. It hides the keyboard, then shows the
 * field's hint as a toast when the text is empty, or else sends the text to the presenter. As with
 * the back listener, onClick wraps this listener, the view and a join point in a closure and
 * passes it to SingleClickAspect. Only that closure calls onClick_aroundBody0.
 */
package com.belvalix.bean.psychology.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelfDescriptionActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final SelfDescriptionActivity activity;

    static {

        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory sjp = new Factory("SelfDescriptionActivity.java", SelfDescriptionActivity$2.class);
        ajc$tjp_0 = sjp.makeSJP("method-execution", sjp.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.SelfDescriptionActivity$2", "android.view.View", "v", "", "void"), 82);
    }

    SelfDescriptionActivity$2(SelfDescriptionActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(SelfDescriptionActivity$2 listener, View v, JoinPoint joinPoint) {
        InputLinkTypeActivity.hideSoftKeyboard(listener.activity, listener.activity.getIvRight());
        // Empty means zero characters, so text made only of spaces counts as not empty and is
        // sent. The field's hint doubles as the prompt message, so the field needs a hint set.
        if (TextUtils.isEmpty(listener.activity.edtContent.getText().toString())) {
            ToastUtil.shortToast(listener.activity, listener.activity.edtContent.getHint().toString());
        } else {
            // token and uid were stored by the activity's onCreate; the server's answer comes back
            // later through the activity's returnDescribe.
            listener.activity.mPresenter.describe(listener.activity.token, listener.activity.uid, listener.activity.edtContent.getText().toString());
        }
    }

    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPoint(new SelfDescriptionActivity$2$AjcClosure1(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
