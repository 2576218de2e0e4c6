/*
 * Share-dialog listener that, once SingleClickAspect lets the click through, dismisses the
 * fragment's dialog and copies an invitation text to the clipboard. onClick only builds the join
 * point and the CopyLinkListenerClosure. The actual work is in onClickBody, which reads the
 * fragment's share fields directly.
 */
package com.belvalix.bean.view.fragment.find;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CopyLinkListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("LuckDrawFragment.java", CopyLinkListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.CopyLinkListener", "android.view.View", "v", "", "void"), 306);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The order this, v, point must match the slot casts in CopyLinkListenerClosure.run.
            aspectOf.aroundJoinPoint(new CopyLinkListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(CopyLinkListener share, View v, JoinPoint jp) {
        share.fragment.mDialog.dismiss();
        // The text joins title, content and link with newlines, and uid is appended straight after
        // the link. When shareContent is empty, the middle line is dropped; for example, uid 42
        // gives the title, a newline, then the link ending in 42.
        if (!TextUtils.isEmpty(share.fragment.shareContent)) {
            share.fragment.copyString(share.fragment.shareTitle+"\n"+share.fragment.shareContent+"\n"+share.fragment.shareUrlLink + share.fragment.uid);
        } else {
            share.fragment.copyString(share.fragment.shareTitle+"\n"+share.fragment.shareUrlLink + share.fragment.uid);
        }
    }

    final LuckDrawFragment fragment;

    CopyLinkListener(final LuckDrawFragment fragment) {
        this.fragment = fragment;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
