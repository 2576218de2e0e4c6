/*
 * Handles the complaint option of the more popup. After SingleClickAspect lets the tap through
 * ComplaintClickListenerClosure, onClickBody closes the popup and its backdrop. It then starts
 * ComplaintReportActivity for a result, passing the loaded user's id.
 * UserDetailsFragment.onActivityResult finishes the screen when that report returns 11012.
 */
package com.belvalix.bean.view.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.view.ComplaintReportActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComplaintClickListener implements View.OnClickListener {
    /**
     * The static block fills this from initPoints at class load, and all instances share it.
     */
    private static JoinPoint.StaticPart clickPoint;
    final UserDetailsFragment fragment;

    ComplaintClickListener(UserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // 经 SingleClickAspect 过滤重复点击后再执行 onClickBody
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run reads state[0..2] as listener, view and join point, so this order
            // must not change.
            Object[] args = {this, v, Factory.makeJP(clickPoint, this, this, v)};
            aspect.aroundJoinPoint(new ComplaintClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ComplaintClickListener listener, View view, JoinPoint joinPoint) {
        // Popup and backdrop are hidden first. The id comes from the loaded
        // details, so mPersonalData must be non-null. Request code 11011 lets a 11012 result close
        // this screen.
        listener.fragment.mPopup.dismiss();
        // These two backdrop steps match what the popup's OnDismissListener in initSortPopup does
        // when mPopup.dismiss() fires it.
        listener.fragment.viewBg.setAnimation(listener.fragment.mHiddenAction);
        listener.fragment.viewBg.setVisibility(View.GONE);
        Intent intent = new Intent(listener.fragment.getActivity(), ComplaintReportActivity.class);
        intent.putExtra("id", listener.fragment.mPersonalData.getId());
        // The fragment, not the activity, starts the report, so the result comes back to
        // UserDetailsFragment.onActivityResult.
        listener.fragment.startActivityForResult(intent, 11011);
    }

    private static void initPoints() {
        Factory factory = new Factory("UserDetailsFragment.java", ComplaintClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.view.fragment.UserDetailsFragment$5", "android.view.View", "v", "", "void"), 426);
    }

    static {
        initPoints();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
