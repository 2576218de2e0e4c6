/*
 * Click listener for the cancel button of the dialog built by XhsEmoticonsKeyBoard.showDialog.
 * onClick does not run the body itself. It builds a join point, packs this listener, the view and
 * the join point into an XhsEmoticonsKeyBoard$3$AjcClosure1, and hands that to SingleClickAspect,
 * which decides whether onClick_aroundBody0 runs. The static join-point description is built in
 * the class initializer, so it exists before any click arrives.
 */
package com.belvalix.bean.chat.common;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XhsEmoticonsKeyBoard$3 implements View.OnClickListener {
    final XhsEmoticonsKeyBoard keyboard;
    final CustomDialog dialog;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XhsEmoticonsKeyBoard.java", XhsEmoticonsKeyBoard$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard$3", "android.view.View", "v", "", "void"), 530);
    }

    XhsEmoticonsKeyBoard$3(XhsEmoticonsKeyBoard keyboard, CustomDialog dialog) {
        this.keyboard = keyboard;
        this.dialog = dialog;
    }

    // Cancel: close the dialog and allow it to be shown again
    static final void onClick_aroundBody0(XhsEmoticonsKeyBoard$3 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Setting isFirst back to true lets the keyboard's touch handler show the dialog again on
        // a later touch.
        listener.keyboard.isFirst = true;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            singleClickAspect.aroundJoinPoint(new XhsEmoticonsKeyBoard$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves onClick as it is, without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
