/*
 * Opens the sort popup by calling initSortPopup on UserDetailsMyActivity. The click is wrapped in
 * a closure with a join point and handed to SingleClickAspect's around advice, which controls
 * whether the body runs.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SortPopupClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例
    SortPopupClickListener(UserDetailsMyActivity act){
        outer = act;
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", SortPopupClickListener.class);
        // Describes onClick of UserDetailsMyActivity$3, taking one View named v and returning
        // void.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$3", "android.view.View", "v", "", "void"), 438);
    }

    /**
     * Filled by the static block at class load. Giving this field an initializer would overwrite
     * that value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new SortPopupClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(SortPopupClickListener listener, View view, JoinPoint point) {
        listener.outer.initSortPopup();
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
