/*
 * Share-dialog listener for posting the invite to the WeChat timeline. onClick wraps this, v and a
 * join point in a ShareWeChatTimelineListenerClosure and passes it to SingleClickAspect's around
 * advice. When the advice proceeds, onClickBody dismisses the fragment's dialog and calls
 * weChatShare(1).
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareWeChatTimelineListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("LuckDrawFragment.java", ShareWeChatTimelineListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.find.ShareWeChatTimelineListener", "android.view.View", "v", "", "void"), 282);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The order this, v, point must match the slot casts in
            // ShareWeChatTimelineListenerClosure.run.
            aspectOf.aroundJoinPoint(new ShareWeChatTimelineListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ShareWeChatTimelineListener share, View v, JoinPoint jp) {
        share.fragment.mDialog.dismiss();
        // Any flag other than 0 makes weChatShare target the timeline; 1 is the value used here.
        share.fragment.weChatShare(1);
    }

    final LuckDrawFragment fragment;

    ShareWeChatTimelineListener(final LuckDrawFragment fragment) {
        this.fragment = fragment;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
