/*
 * Cancel-button listener for the chooser dialog that showPopPicture builds. onClick passes the
 * click to SingleClickAspect as a closure, and onClick_aroundBody0 does nothing but close the
 * dialog. The listener shares only the activity reference, and reads selDialog from it at click
 * time.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalDataActivity$10 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Activity whose selDialog field the click body dismisses.
     */
    final PersonalDataActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PersonalDataActivity.java", PersonalDataActivity$10.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PersonalDataActivity$10", "android.view.View", "v", "", "void"), 551);
    }

    PersonalDataActivity$10(PersonalDataActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(PersonalDataActivity$10 listener, View view, JoinPoint joinPoint) {
        // Dismisses whatever dialog selDialog holds when the click runs; showPopPicture replaces
        // that field each time it opens, so this closes the latest one.
        listener.activity.selDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // A Throwable from the aspect or the body is rethrown as is through rethrow.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] state = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new PersonalDataActivity$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable pass out of onClick, which declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
