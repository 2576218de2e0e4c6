/*
 * Handles the confirm button on the course-settings screen by sending each click through
 * SingleClickAspect's around advice before the real logic runs. onClick builds a join point from
 * the static part prepared once at class load. It packs the listener, view and join point into a
 * ClickConfirmClosure and passes it to the aspect, which decides whether the closure runs and so
 * calls handleClick. handleClick reads whereFrom, the selected course ids, token and id from the
 * activity. It either shows a toast when nothing is selected or asks the presenter to submit the
 * selection.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import android.text.TextUtils;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClickConfirmListener implements View.OnClickListener {
    /**
     * Describes onClick's execution; it is set once in the static block and reused to build every
     * click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    final TeachSettingsActivity activity;

    static {
        initJoinPoints();
    }

    ClickConfirmListener(TeachSettingsActivity activity) {
        this.activity = activity;
    }

    static void handleClick(ClickConfirmListener binder, View view, JoinPoint joinPoint) {
        // Only whereFrom values "0" and "1" act, and both take the same steps; any other value,
        // null included, makes the click do nothing.
        if (TextUtils.equals(binder.activity.whereFrom, "0")) {
            // A null or empty selection shows a toast asking the user to pick a course, and the
            // presenter is not called.
            if (binder.activity.teachCourseIdList == null || binder.activity.teachCourseIdList.size() == 0) {
                ToastUtil.shortToast(binder.activity, "请选择课程");
            } else {
                binder.activity.mPresenter.curriculum(binder.activity.token, binder.activity.id, binder.activity.teachCourseIdList);
            }
        } else if (TextUtils.equals(binder.activity.whereFrom, "1")) {
            if (binder.activity.teachCourseIdList == null || binder.activity.teachCourseIdList.size() == 0) {
                ToastUtil.shortToast(binder.activity, "请选择课程");
            } else {
                binder.activity.mPresenter.curriculum(binder.activity.token, binder.activity.id, binder.activity.teachCourseIdList);
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TeachSettingsActivity.java", ClickConfirmListener.class);
        // the declaring type is resolved by name, so it must match this class
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.ClickConfirmListener", "android.view.View", "v", "", "void"), 74);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // The aspect receives the closure linked to this click's join point; handleClick runs
            // only if the aspect invokes the closure.
            aspect.aroundJoinPoint((new ClickConfirmClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, passes out unchanged through the
            // generic cast instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
