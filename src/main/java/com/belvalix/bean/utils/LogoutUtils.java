/*
 * Signs the user out of the QQ, MIMC and JVerification sessions, unbinds the vivo push alias and
 * resets stored preferences; exit then opens ThirdPartyLoginActivity in a fresh task, while
 * delayedExit stops after clearing state. isLogOut checks whether a stored login record with data
 * exists. exit and delayedExit use the activity from the Activity constructor, and isLogOut uses
 * the context from the Context constructor.
 */
package com.belvalix.bean.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.belvalix.bean.R;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.view.ThirdPartyLoginActivity;
import com.tencent.tauth.Tencent;
import com.xiaomi.mimc.MIMCUser;

/**
 * 退出账号
 */
public class LogoutUtils {

    private Activity mActivity;
    private Context mContext;
    private static final String TAG = "LogoutUtils";

    public LogoutUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 注销登陆
     */
    public void exit() {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        // QQ logout is skipped unless the QQ app is installed and a session is valid.
        if (tencent.isQQInstalled(mActivity) && tencent.isSessionValid()) {
            tencent.logout(mActivity);
        }
        MIMCUser mimcUser = UserManager.getInstance().getMIMCUser();
        if (null != mimcUser) {
            mimcUser.logout();
            mimcUser.destroy();
        }
        JVerificationInterface.dismissLoginAuthActivity();
        JVerificationInterface.clearPreLoginCache();
        // The username must be read before SpUtils.clear wipes the login record, and this needs
        // the record and its data to be non-null.
        VIVOPushUtils.getInstance(mActivity.getApplicationContext()).unBindAlias(SpUtils.getLoginRecordLandBean(mActivity).getData().getUsername());
        SpUtils.clear(mActivity);
        // These flags are written after clear so they survive the reset.
        SpUtils.saveBoolean(mActivity, true);
        SpUtils.saveGuided(mActivity,true);
        SpUtils.saveIsLocation(mActivity,true);
        mActivity.finish();

        OrmosiaManager.getInstance().clear();
        Intent intent = new Intent(mActivity, ThirdPartyLoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops the finished screens from the back stack, leaving the
        // login screen as the only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    public LogoutUtils(Context context) {
        mContext = context;
    }

    /**
     * 注销登陆，不跳转登录页
     */
    public void delayedExit() {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity);
        if (tencent.isQQInstalled(mActivity) && tencent.isSessionValid()) {
            tencent.logout(mActivity);
        }
        MIMCUser mimcUser = UserManager.getInstance().getMIMCUser();
        if (null != mimcUser) {
            mimcUser.logout();
            mimcUser.destroy();
        }
        JVerificationInterface.dismissLoginAuthActivity();
        JVerificationInterface.clearPreLoginCache();
        VIVOPushUtils.getInstance(mActivity.getApplicationContext()).unBindAlias(SpUtils.getLoginRecordLandBean(mActivity).getData().getUsername());
        SpUtils.clear(mActivity);
        SpUtils.saveBoolean(mActivity, true);
        SpUtils.saveGuided(mActivity,true);
        SpUtils.saveIsLocation(mActivity,true);
        mActivity.finish();

        OrmosiaManager.getInstance().clear();
    }

    /**
     * 判断是否需要重新登录
     */
    public boolean isLogOut() {
        // Returns true, meaning login is needed, when there is no stored record or the record
        // holds no data.
        if (SpUtils.getLoginRecordLandBean(mContext) != null && SpUtils.getLoginRecordLandBean(mContext).getData() != null) {
            return false;
        }
        return true;
    }
}
