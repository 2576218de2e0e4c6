/*
 * Requests a subject through the activity's question presenter, passing the activity's current
 * token and uid. A click reaches onClickBody only through SingleClickAspect's around advice, using
 * a closure that holds the listener, the view and a join point.
 */
package com.belvalix.bean.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubjectRefreshClickListener implements View.OnClickListener {
    final UserDetailsMyActivity outer;// act实例
    SubjectRefreshClickListener(UserDetailsMyActivity act){
        outer = act;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", SubjectRefreshClickListener.class);
        // Describes onClick of UserDetailsMyActivity$24, taking one View named v and returning
        // void.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$24", "android.view.View", "v", "", "void"), 1943);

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
            aspect.aroundJoinPoint(new SubjectRefreshClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static final void onClickBody(SubjectRefreshClickListener listener, View view, JoinPoint point) {   
        listener.outer.mQPresenter.postGetSubject(listener.outer.token, listener.outer.uid);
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
