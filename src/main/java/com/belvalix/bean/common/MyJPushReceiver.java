/*
 * Receives JPush callbacks and either forwards or logs them. The tag, check-tag, alias and
 * mobile-number result callbacks post the JPushMessage to the default EventBus so other parts of
 * the app can react. Registration, connection, command, arrival, dismiss and custom-message
 * callbacks only write a log entry, and opening a notification launches MainActivity. Every
 * override calls super first so the base receiver's own handling still runs.
 */
package com.belvalix.bean.common;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.utils.LogUtils;
import com.belvalix.bean.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送广播
 */
public class MyJPushReceiver extends JPushMessageReceiver {

    /**
     * Log tag shared by every log call in this receiver.
     */
    private static final String TAG = "极光";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        // All four result callbacks post the same JPushMessage type, so an EventBus subscriber for
        // that type receives every kind of result and must tell them apart from the message
        // itself.
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        EventBus.getDefault().post(jPushMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        LogUtils.e(TAG,("自带广播注册成功回调"));
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        LogUtils.e(TAG,("自带广播长连接状态回调"));
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtils.e(TAG,("自带广播注册失败回调"));
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        // Logs the flags integer that describeContents returns for the extras Bundle, not the keys
        // or values in it.
        LogUtils.e(TAG,intent.getExtras().describeContents() + "");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // The message's toString is appended after a newline so the notification's details appear
        // in the log.
        LogUtils.e(TAG,"自带广播收到通知回调\n" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.e(TAG,("自带广播点击通知回调"));
        // The receiver's Context is not an Activity, so starting MainActivity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // setFlags replaces any flags already on the intent; the launcher category with
        // RESET_TASK_IF_NEEDED makes the launch act like opening the app from its icon.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        LogUtils.e(TAG,("自带广播清除通知回调"));
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.e(TAG,("自带广播收到自定义消息回调"));
    }
}
