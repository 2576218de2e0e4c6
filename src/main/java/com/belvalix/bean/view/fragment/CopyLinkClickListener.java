/*
 * Handles the copy-link option of the share dialog. Once SingleClickAspect proceeds through
 * CopyLinkClickListenerClosure, onClickBody dismisses the dialog and passes a newline-joined share
 * text to UserDetailsFragment.copyString, which puts it on the clipboard.
 */
package com.belvalix.bean.view.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyLinkClickListener implements View.OnClickListener {
    /**
     * The static block sets this once at class load, before any click, and all instances share it.
     */
    private static JoinPoint.StaticPart clickPoint;
    final CustomDialog customDialog;
    final UserDetailsFragment fragment;

    CopyLinkClickListener(UserDetailsFragment fragment, CustomDialog customDialog) {
        this.fragment = fragment;
        this.customDialog = customDialog;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // CopyLinkClickListenerClosure.run casts these back in this order: listener, view,
            // join point.
            Object[] args = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspect.aroundJoinPoint(new CopyLinkClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(CopyLinkClickListener listener, View view, JoinPoint joinPoint) {
        listener.customDialog.dismiss();
        // TextUtils.isEmpty is true for null as well as for no text, so in both cases the content
        // line is dropped. Example: title T, content C and link L give "T\nC\nL"; with no content
        // the result is "T\nL".
        if (!TextUtils.isEmpty(listener.fragment.shareContent)) {
            listener.fragment.copyString(listener.fragment.shareTitle + "\n" + listener.fragment.shareContent + "\n" + listener.fragment.shareUrlLink);
            // The early return stops the two-line form below from being copied as well.
            return;
        }
        listener.fragment.copyString(listener.fragment.shareTitle + "\n" + listener.fragment.shareUrlLink);
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", CopyLinkClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.UserDetailsFragment$13", "android.view.View", "v", "", "void"), 819);
    }

    static {
        initPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
