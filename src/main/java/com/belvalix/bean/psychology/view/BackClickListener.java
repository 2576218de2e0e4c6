/*
 * Back-icon click handler for InputMajorActivity: onClick packs itself, the view and a join point
 * into a BackClickClosure for SingleClickAspect's around advice, which reaches handleClick through
 * the closure's run. handleClick hides the keyboard and finishes the activity.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    final InputMajorActivity activity;
    BackClickListener(InputMajorActivity activity) {
        this.activity = activity;
    }

    /**--------------------------------防止双击代码 star------------------------------*/
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    /**
     * 初始化连接点必须要在切面之前
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("InputMajorActivity.java", BackClickListener.class);
        // Built once at class load and shared by every click; it describes a method-execution of a
        // void onClick(View v).
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.InputMajorActivity$1", "android.view.View", "v", "", "void"), 97);
    }
    /**
     * 点击交给防止双击切面处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            // Array order {listener, view, join point} must match the indices BackClickClosure.run
            // casts.
            aspect.aroundJoinPoint((new BackClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable, checked or not, leaves onClick as is, without
        // wrapping.
        throw (T) thrown;
    }
    /**--------------------------------防止双击代码 end------------------------------*/

    /**
     * 点击后的业务逻辑
     *
     * @param widgetClick 按钮实现类
     * @param v         被点击的 view
     */
    static final void handleClick(BackClickListener widgetClick, View v, JoinPoint joinPoint) {
        //进行正常业务逻辑处理即可
        InputMajorActivity.hideSoftKeyboard(widgetClick.activity,widgetClick.activity.getIvBack());
        // The keyboard is hidden first, using the back icon's window token, before the activity
        // closes.
        widgetClick.activity.finish();
    }
}
