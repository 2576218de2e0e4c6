/*
 * Shows a login choice screen and opens SimplifyLoginActivity when either of its two login entries
 * is tapped. A tap reaches onViewClicked, which builds a join point from the shared static part
 * and hands the activity, view and join point to SingleClickAspect's around advice. The navigation
 * itself is in onViewClickedBody.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.view.SimplifyLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginSelectActivity extends BaseActivity {

    /**
     * Describes execution of onViewClicked(View). It is set once in the class initializer and
     * shared by every instance, so each click only creates its own join point.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    /**
     * 页面跳转
     */
    private Intent intent;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginSelectActivity.java", LoginSelectActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.LoginSelectActivity",
                        "android.view.View", "view", "", "void"), 27);
    }

    /**
     * 页面启动入口
     *
     * @param savedInstanceState 保存数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        // Binding must follow setContentView, because the binding looks up both click views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Both ids open the same screen, and any other id does nothing. The intent is kept in the
     * activity's field rather than in a local variable.
     */
    static final void onViewClickedBody(LoginSelectActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.login_select_tv_one_click://点击一键登录
            case R.id.login_select_tv_short_message://点击手机登录
                activity.intent = new Intent(activity, SimplifyLoginActivity.class);
                activity.startActivity(activity.intent);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.login_select_tv_one_click, R.id.login_select_tv_short_message})
    public void onViewClicked(View view) {
        // 点击处理经 SingleClickAspect 环绕执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(
                    new OnViewClickedClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever escaped the advice unchanged, including checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the caller, so a checked Throwable passes without a
     * throws clause. The method never returns normally, so the caller's throw is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
