/*
 * Confirm-icon click handler for InputMajorActivity's non-link modes: onClick hands a
 * ConfirmClickClosure to SingleClickAspect's around advice, which reaches handleClick through it.
 * handleClick checks the trimmed text, shows the loading dialog and sends the request chosen by
 * the activity's whereFrom; the activity's return callbacks close the dialog later.
 */
package com.belvalix.bean.psychology.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {

    final InputMajorActivity activity;
    ConfirmClickListener(InputMajorActivity activity) {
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
        Factory factory = new Factory("InputMajorActivity.java", ConfirmClickListener.class);
        // Created once at class load and reused by every click; it describes a method-execution of
        // a void onClick(View v).
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.InputMajorActivity$4", "android.view.View", "v", "", "void"), 175);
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
            // Array order {listener, view, join point} must match the indices
            // ConfirmClickClosure.run casts.
            aspect.aroundJoinPoint((new ConfirmClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable, including checked ones, is rethrown from onClick
        // without wrapping.
        throw (T) thrown;
    }
    /**--------------------------------防止双击代码 end------------------------------*/

    /**
     * 点击后的业务逻辑
     *
     * @param widgetClick 按钮实现类
     * @param v         被点击的 view
     */
    static final void handleClick(ConfirmClickListener widgetClick, View v, JoinPoint joinPoint) {
        //进行正常业务逻辑处理即可

        if (TextUtils.isEmpty(widgetClick.activity.edtContent.getText().toString().trim())) {
            // Empty or whitespace-only input toasts the field's hint and returns before the
            // dialog, so the keyboard stays open.
            ToastUtil.shortToast(widgetClick.activity,widgetClick.activity.edtContent.getHint().toString());
            return;
        } else {
            // Closed by returnMajor, returnNickname or returnMotto when the presenter answers;
            // each branch sends the same trimmed text with the stored token and uid.
            widgetClick.activity.showLoadingDialog();
            if (TextUtils.equals(widgetClick.activity.whereFrom, "major")) {
                widgetClick.activity.mPresenter.major(widgetClick.activity.token, widgetClick.activity.uid, widgetClick.activity.edtContent.getText().toString().trim());
            } else if (TextUtils.equals(widgetClick.activity.whereFrom, "name")) {
                widgetClick.activity.mPresenter.nickname(widgetClick.activity.token, widgetClick.activity.uid, widgetClick.activity.edtContent.getText().toString().trim());
            } else if (TextUtils.equals(widgetClick.activity.whereFrom, "motto")) {
                widgetClick.activity.mPresenter.postMotto(widgetClick.activity.token, widgetClick.activity.uid, widgetClick.activity.edtContent.getText().toString().trim());
            }else if (TextUtils.equals(widgetClick.activity.whereFrom,"yanPin")){

            }
        }
        // Reached after the dialog is shown; the confirm icon's window token picks the window
        // whose keyboard is hidden.
        InputMajorActivity.hideSoftKeyboard(widgetClick.activity,widgetClick.activity.getIvRight());
    }
}
