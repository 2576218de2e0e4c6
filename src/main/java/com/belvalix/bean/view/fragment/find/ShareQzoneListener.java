/*
 * Share-dialog listener for posting the invite to QQ zone. onClick wraps this, v and a join point
 * in a ShareQzoneListenerClosure and hands it to SingleClickAspect's around advice. When the
 * advice proceeds, onClickBody dismisses the fragment's dialog and calls shareToQQZone, which
 * builds the request from the fragment's share fields.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareQzoneListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("LuckDrawFragment.java", ShareQzoneListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.ShareQzoneListener", "android.view.View", "v", "", "void"), 298);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The order this, v, point must match the slot casts in ShareQzoneListenerClosure.run.
            aspectOf.aroundJoinPoint(new ShareQzoneListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ShareQzoneListener share, View v, JoinPoint jp) {
        share.fragment.mDialog.dismiss();
        share.fragment.shareToQQZone();
    }

    final LuckDrawFragment fragment;

    ShareQzoneListener(final LuckDrawFragment fragment) {
        this.fragment = fragment;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
