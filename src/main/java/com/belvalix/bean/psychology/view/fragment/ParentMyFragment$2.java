/*
 * Handles the confirm button of the logout dialog. It dismisses the dialog, clears stored
 * preferences, writes a boolean flag, logs out of JMessageClient, opens SimplifyLoginActivity and
 * finishes the host activity. Like the cancel listener, onClick routes the click through
 * SingleClickAspect, and onClick_aroundBody0 runs only when the aspect proceeds.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.content.Intent;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.SimplifyLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ParentMyFragment$2 implements View.OnClickListener {
    final ParentMyFragment fragment;
    final CustomDialog dialog;

    ParentMyFragment$2(ParentMyFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    static {ajc$preClinit();}

    private static  void ajc$preClinit() {
        Factory factory = new Factory("ParentMyFragment.java", ParentMyFragment$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.fragment.ParentMyFragment$2", "android.view.View", "v", "", "void"),190);
    }
    static final  void onClick_aroundBody0(ParentMyFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The clear comes before the boolean is saved. In the reverse order the clear would erase
        // the value written next.
        SpUtils.clear(listener.fragment.getActivity());
        SpUtils.saveBoolean(listener.fragment.getActivity(), true);
        JMessageClient.logout();
        // Reuses the fragment's shared intent field, which onViewClicked_aroundBody0 also
        // overwrites for each navigation.
        listener.fragment.intent = new Intent(listener.fragment.getActivity(), SimplifyLoginActivity.class);
        listener.fragment.startActivity(listener.fragment.intent);
        // finish runs after startActivity, so the login screen is already started when the host
        // leaves the back stack.
        listener.fragment.getActivity().finish();
    }
    @Override public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ParentMyFragment$2$AjcClosure1 linkClosure = new ParentMyFragment$2$AjcClosure1(new Object[]{this, v, joinPoint});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(linkClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable as it is, checked ones included, through an unchecked generic cast.
     * The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
