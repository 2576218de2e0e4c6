/*
 * Click handler for the text confirm button of InputMajorActivity's yanPin mode. Like the other
 * listeners, onClick hands a ConfirmLinkClickClosure to SingleClickAspect's around advice, which
 * reaches handleClick through it. handleClick extracts the first link from the text, checks it
 * with isValid and posts it with the album id through the presenter; returnAlbumAbUrl then closes
 * the dialog.
 */
package com.belvalix.bean.psychology.view;

import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.psychology.jiguang.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmLinkClickListener implements View.OnClickListener {

    final InputMajorActivity activity;
    ConfirmLinkClickListener(InputMajorActivity activity) {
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
        Factory factory = new Factory("InputMajorActivity.java", ConfirmLinkClickListener.class);
        // Built once at class load; describes a method-execution of a void onClick(View v).
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.InputMajorActivity$3", "android.view.View", "v", "", "void"), 151);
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
            // Array order must match the indices ConfirmLinkClickClosure.run casts.
            aspect.aroundJoinPoint((new ConfirmLinkClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: any Throwable leaves onClick unwrapped.
        throw (T) thrown;
    }
    /**--------------------------------防止双击代码 end------------------------------*/

    /**
     * 点击后的业务逻辑
     *
     * @param widgetClick 按钮实现类
     * @param v         被点击的 view
     */
    static final void handleClick(ConfirmLinkClickListener widgetClick, View v, JoinPoint joinPoint) {
        //进行正常业务逻辑处理即可

        String url = InputMajorActivity.findUrlByStr(widgetClick.activity.edtContent.getText().toString().trim());
        // Text with no http, https, ftp or file link, such as plain words, yields an empty string
        // here: the hint is toasted and the keyboard stays up.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.shortToast(widgetClick.activity,widgetClick.activity.edtContent.getHint().toString());
            return;
        } else {
            // isValid parses the match as a URL and then a URI; if either throws, the hint is
            // toasted just as when no link was found.
            if (widgetClick.activity.isValid(url)){
                if (TextUtils.equals(widgetClick.activity.whereFrom,"yanPin")){
                    widgetClick.activity.showLoadingDialog();
                    widgetClick.activity.mPresenter.postAlbumAbUrl(widgetClick.activity.token, widgetClick.activity.uid
                            ,widgetClick.activity.aid,url);
                }
            }else {
                ToastUtil.shortToast(widgetClick.activity,widgetClick.activity.edtContent.getHint().toString());
                return;
            }
        }
        // Only a valid link reaches this line; the right text button's window token is used to
        // hide the keyboard.
        InputMajorActivity.hideSoftKeyboard(widgetClick.activity,widgetClick.activity.getTvPlusRight());
    }
}
