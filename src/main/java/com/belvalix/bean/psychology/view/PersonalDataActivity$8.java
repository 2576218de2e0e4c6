/*
 * Listener for the first button of the showPopPicture dialog, labelled by the dialog's title.
 * Through SingleClickAspect, the body always closes the dialog. With the "性别" title it then copies
 * the button's label into tvGender. With "拍照" it opens the camera through chooseFromCamera. Any
 * other title only closes the dialog.
 */
package com.belvalix.bean.psychology.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PersonalDataActivity activity;
    /**
     * Title passed to showPopPicture; it picks the branch and matches how the labels were set.
     */
    final String title;
    /**
     * The button this listener is attached to; its trimmed label becomes the gender text.
     */
    final TextView tvCamera;

    static {
        // Initialises the join-point descriptor at class load.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$8", "android.view.View", "v", "", "void"), 521);
    }

    PersonalDataActivity$8(PersonalDataActivity activity, String title, TextView tvCamera) {
        this.activity = activity;
        this.title = title;
        this.tvCamera = tvCamera;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$8 listener, View view, JoinPoint joinPoint) {
        // Dismissed before acting, so the camera screen opens without the dialog behind it.
        listener.activity.selDialog.dismiss();
        if (TextUtils.equals(listener.title, "性别")) {
            listener.activity.tvGender.setText(listener.tvCamera.getText().toString().trim());
        } else if (TextUtils.equals(listener.title, "拍照")) {
            // chooseFromCamera reads isMultiMode, set when the dialog was opened, to choose grid
            // or avatar capture.
            listener.activity.chooseFromCamera();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or body is rethrown as is.
            throw rethrow(throwable);
        }
    }

    /**
     * Unchecked cast allowing a checked Throwable out without declaration.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
