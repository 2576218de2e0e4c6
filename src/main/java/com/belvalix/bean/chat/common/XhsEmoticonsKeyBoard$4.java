/*
 * Click listener for the confirm button of the dialog built by XhsEmoticonsKeyBoard.showDialog,
 * and the only button that stays visible there. Like the cancel listener, onClick packs this
 * listener, the view and a join point into a closure and lets SingleClickAspect decide whether
 * onClick_aroundBody0 runs. The body reads the keyboard's status, msg and mCallBack fields and
 * writes its isFirst flag.
 */
package com.belvalix.bean.chat.common;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XhsEmoticonsKeyBoard$4 implements View.OnClickListener {
    final XhsEmoticonsKeyBoard keyboard;
    final CustomDialog dialog;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XhsEmoticonsKeyBoard.java", XhsEmoticonsKeyBoard$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard$4", "android.view.View", "v", "", "void"), 537);
    }

    XhsEmoticonsKeyBoard$4(XhsEmoticonsKeyBoard keyboard, CustomDialog dialog) {
        this.keyboard = keyboard;
        this.dialog = dialog;
    }

    // Confirm: close the dialog and, for non-members, offer membership
    static final void onClick_aroundBody0(XhsEmoticonsKeyBoard$4 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // All three conditions must hold: status "2", msg containing that exact text, and a
        // registered callback. Otherwise the dialog only closes and no callback fires.
        if (TextUtils.equals(listener.keyboard.status, "2") && listener.keyboard.msg.contains("非会员") && listener.keyboard.mCallBack != null) {
            listener.keyboard.mCallBack.onOpenMemberClick();
        }
        // Reset after the callback, so the next touch on the input field may show the dialog
        // again.
        listener.keyboard.isFirst = true;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            singleClickAspect.aroundJoinPoint(new XhsEmoticonsKeyBoard$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
