/*
 * Opens the complaint screen for the viewed user from UserDetailsMyActivity. Each click reaches
 * the body only through SingleClickAspect's around advice, using a closure and a join point built
 * from a description made at class load. The body closes the popup and background, then starts
 * ComplaintReportActivity for a result and keeps the Intent on the activity.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComplaintClickListener implements View.OnClickListener{
    final UserDetailsMyActivity outer;// act实例

    ComplaintClickListener(UserDetailsMyActivity act){
        outer = act;
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserDetailsMyActivity.java", ComplaintClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.UserDetailsMyActivity$5", "android.view.View", "v", "", "void"), 585);
    }

    /**
     * The static block sets this field. An initializer here would reset it, since static
     * initializers run in textual order.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View view) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ComplaintClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    static final void onClickBody(ComplaintClickListener listener, View view, JoinPoint point) {
        listener.outer.mPopup.dismiss();
        listener.outer.viewBg.setAnimation(listener.outer.mHiddenAction);
        listener.outer.viewBg.setVisibility(View.GONE);
        listener.outer.intent = new Intent(listener.outer, ComplaintReportActivity.class);
        listener.outer.intent.putExtra("id",listener.outer.mPersonalData.getId());// 对方id
        listener.outer.intent.putExtra("mobile",listener.outer.mPersonalData.getUsername());

        // The extra is sent as an empty string rather than left out, so reading "mind" yields ""
        // and not null.
        listener.outer.intent.putExtra("mind", "");
        // The result comes back to the activity's onActivityResult with this request code, so both
        // places must use the same number.
        listener.outer.startActivityForResult(listener.outer.intent,11011);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
