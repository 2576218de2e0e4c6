/*
 * Dismisses the activity's mQDialog just as DialogCancelClickListener does, but under its own join
 * point description. The aspect therefore sees a separate onClick of UserDetailsMyActivity$25.
 * Each click is wrapped, with its view and join point, in a closure for SingleClickAspect's around
 * advice.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogCloseClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例

    DialogCloseClickListener(UserDetailsMyActivity act){
        outer = act;
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", DialogCloseClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$25", "android.view.View", "v", "", "void"), 1950);
    }

    /**
     * Filled by the static block at class load. Giving this field an initializer would overwrite
     * that value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new DialogCloseClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    static final void onClickBody(DialogCloseClickListener listener, View view, JoinPoint point) {
        listener.outer.mQDialog.dismiss();
    }

    /**
     * Never returns. The unchecked cast lets any caught Throwable leave onClick without a throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
