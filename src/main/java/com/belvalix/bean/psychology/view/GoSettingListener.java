/*
 * Positive-button handler for the dialog built in LoginActivity.showPermissionDialog. onClick
 * wraps its arguments in a GoSettingClickClosure and passes it to
 * SingleClickAspect.aroundJoinPoint. If the aspect proceeds, onClickBody dismisses the dialog and
 * then calls back into the owning activity through the stored reference.
 */
package com.belvalix.bean.psychology.view;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class GoSettingListener implements DialogInterface.OnClickListener {

    /**
     * Kept so onClickBody can reach goToAppSetting on the activity that built the dialog.
     */
    final LoginActivity activity;

    GoSettingListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, dialog, Conversions.intObject(which));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, dialog, Conversions.intObject(which), joinPoint};
            aspect.aroundJoinPoint(new GoSettingClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect or the body unchanged, including checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Field initializers and static blocks run in textual order, so this null is written before
     * the static block at the end of the class sets the real value.
     */
    private static JoinPoint.StaticPart ajc$staticPart = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", GoSettingListener.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.LoginActivity$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 207);
    }

    static final void onClickBody(GoSettingListener goSettingListener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
        // Called only after dismiss(), so the dialog is already closing when the activity method
        // runs.
        goSettingListener.activity.goToAppSetting();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
