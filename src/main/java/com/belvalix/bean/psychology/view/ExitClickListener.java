/*
 * Handles the exit action on the title bar's right text. onClick wraps the click in a join point
 * and an ExitClickClosure and hands them to SingleClickAspect's around advice. handleExitClick,
 * reached through that closure, does the logout. It stops push, resets the alias and tags, and
 * logs out of messaging. It then clears stored preferences and the Ormosia cache, closes the
 * activity and opens SimplifyLoginActivity.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.leo.click.SingleClickAspect;

import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.SimplifyLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
    //onClick 的切入点描述，供单击防抖切面使用
    private static JoinPoint.StaticPart clickPart;
    final TutorActivity activity;

    static {
        // Built once when the class loads; every click reuses this static part, and only the
        // per-click join point is made in onClick.
        Factory factory = new Factory("TutorActivity.java", ExitClickListener.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.ExitClickListener",
                        "android.view.View", "v", "", "void"), 103);
    }

    ExitClickListener(TutorActivity activity) {
        this.activity = activity;
    }


    /**
     * Order matters here: preferences are cleared before saveBoolean writes true back, so that one
     * value survives the clear.
     */
    static void handleExitClick(ExitClickListener listener, View v, JoinPoint point) {
        TutorActivity activity = listener.activity;
        //极光推送 注销推送
        JPushInterface.stopPush(activity);
        //注销极光的别名和标签
        JPushInterface.setAliasAndTags(activity.getApplicationContext(), "", null, new LogoutAliasCallback(listener));
        JMessageClient.logout();
        //删除sp中的
        SpUtils.clear(activity);
        SpUtils.saveBoolean(activity, true);
        activity.finish();

        //删除orosia
        OrmosiaManager.getInstance().clear();
        Intent intent = new Intent(activity, SimplifyLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Array order must match the casts in ExitClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, point};
            //交给单击防抖切面执行 handleExitClick
            aspect.aroundJoinPoint(new ExitClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
