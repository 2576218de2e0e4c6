/*
 * Logout listener, attached to the right-hand title text in mode "1". Through SingleClickAspect
 * the body stops JPush and clears its alias and tags, then logs out of JMessage. It then wipes the
 * stored preferences and writes one boolean back. Finally it finishes this activity, clears
 * OrmosiaManager's state and opens SimplifyLoginActivity. The steps run in the order written and
 * share only the activity reference.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.SimplifyLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity used as context for the push, preference and navigation calls and as holder of the
     * intent field.
     */
    final PersonalDataActivity activity;

    static {
        // Sets ajc$tjp_0 once at class load for reuse by every click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$3", "android.view.View", "v", "", "void"), 237);
    }

    PersonalDataActivity$3(PersonalDataActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$3 listener, View view, JoinPoint joinPoint) {
        // Stops push delivery for this app before the alias and tags are cleared.
        JPushInterface.stopPush(listener.activity);
        // An empty alias with null tags is sent; the callback ignores the result, so logout
        // continues whether or not it succeeds.
        JPushInterface.setAliasAndTags(listener.activity.getApplicationContext(), "", null, new PersonalDataActivity$3$1(listener));
        JMessageClient.logout();
        // clear runs first, so the boolean written on the next line is not removed by it.
        SpUtils.clear(listener.activity);
        SpUtils.saveBoolean(listener.activity, true);
        // finish only marks the activity to close, so the following calls still run and can start
        // the login screen from it.
        listener.activity.finish();
        OrmosiaManager.getInstance().clear();
        // Stored in the activity's shared intent field before starting SimplifyLoginActivity.
        listener.activity.intent = new Intent(listener.activity, SimplifyLoginActivity.class);
        listener.activity.startActivity(listener.activity.intent);
    }

    @Override
    public void onClick(View view) {
        try {
            // Join point with this listener as this and target and the clicked view as the
            // argument.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the aspect or body unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Generic cast that lets checked Throwables escape without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
