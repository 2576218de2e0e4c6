/*
 * Receives WeChat SDK callbacks for login and sharing, turns a successful login code into a server
 * login, and sends the user to the next screen. onCreate and onNewIntent hand the intent to the
 * application-wide API, which calls onResp. For a login, onResp either toasts and finishes or asks
 * the presenter to exchange the code. Presenter replies come back through returnWeChatLogin,
 * returnDirect and returnImperfect, which chain into each other, while the state "finance" makes
 * results go out as RefreshBean events on EventBus instead. Device fields filled in onResume
 * travel with postDirect.
 */
package com.belvalix.bean.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.IWXAPIContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.IWXAPIPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.view.GenderSelectActivity;
import com.belvalix.bean.view.PerfectInformationActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xiaomi.mimc.MIMCUser;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIContract.View, IWXAPIEventHandler, DemoHelper.AppIdsUpdater {
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Hold the last toast text for the login branch and the sharing branch respectively.
     */
    private String result = "", result2 = "";
    private int varType;
    /**
     * Authorization code from the SendAuth response, exchanged by postWeChatLogin.
     */
    private String code_code = "";//getResult
    private String openId = "";//openId

    private String appstore = "";
    private String brand = "";
    private String imei = "";
    private String oaid = "";
    /**
     * State echoed back by SendAuth; returnWeChatLogin compares it again, so it relies on onResp
     * having stored it first.
     */
    private String state = "";
    /**
     * Either "THIRD" or "BIND"; tells initMiMcAccount which of the two beans below to read.
     */
    private String status = "";
    private IWXAPIPresenter mPresenter;
    /**
     * Set by the matching initThirdJMessageLogin overload just before initMiMcAccount reads it.
     */
    private ThirdLoginBean mThirdDataBean;
    private MobileBindBean mMobileBindBean;
    /**
     * Next screen chosen by initBasic and started by returnImperfect.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpayentry);
        // Registered here and removed once a login or share response has been handled.
        OrmosiaManager.getInstance().addActivity(this);
        mPresenter = new IWXAPIPresenter(this);
        // handleIntent parses the WeChat callback in the intent and calls onReq or onResp on this
        // activity.
        WelcomeApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        SendAuth.Resp loginResp = (SendAuth.Resp) resp;
                        code_code = loginResp.code;
                        openId = loginResp.openId;
                        state = loginResp.state;
                        result = getResources().getString(R.string.login_successful);
                        // With state "finance" and a stored login record, a record lacking a WXid
                        // still exchanges the code. A record that has one is copied into a
                        // ThirdLoginBean and posted as RefreshBean(true, ...) with no network
                        // call. With no stored record neither branch runs.
                        if (TextUtils.equals(state, "finance")) {//类型一样
                            if (SpUtils.getLoginRecordLandBean(this) != null
                                    && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                                if (TextUtils.isEmpty(SpUtils.getLoginRecordLandBean(this).getData().getWXid())) {
                                    mPresenter.postWeChatLogin(code_code, openId);
                                } else {
                                    //使用当前最新的Bean设置为原来的Bind的Bean
                                    ThirdLoginBean.DataBeanX dataBeanXVar = new ThirdLoginBean.DataBeanX();
                                    ThirdLoginBean.DataBeanX.DataBean dataBeanVar = new ThirdLoginBean.DataBeanX.DataBean();
                                    dataBeanVar.setWXid(SpUtils.getLoginRecordLandBean(this).getData().getWXid());
                                    dataBeanVar.setUsername(SpUtils.getLoginRecordLandBean(this).getData().getUsername());
                                    dataBeanVar.setToken(SpUtils.getLoginRecordLandBean(this).getData().getToken());
                                    dataBeanVar.setId(SpUtils.getLoginRecordLandBean(this).getData().getId());
                                    dataBeanXVar.setData(dataBeanVar);
                                    EventBus.getDefault().post(new RefreshBean(true, dataBeanXVar));
                                }
                            }
                        } else {//类型不一样
                            // Any other state always exchanges the code with the server.
                            mPresenter.postWeChatLogin(code_code, openId);
                        }
                        break;
                    // Denied, cancelled and unknown results each toast a message and close the
                    // activity.
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = getResources().getString(R.string.login_failed);
                        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = getResources().getString(R.string.user_canceled_login);
                        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        result = getResources().getString(R.string.unknown_mistake);
                        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                // Runs after every auth result, including ERR_OK, where the activity stays open
                // waiting for the presenter.
                OrmosiaManager.getInstance().removeActivity(this);
                break;
            }
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        result2 = getResources().getString(R.string.successful_sharing);
                        Toast.makeText(this, result2, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result2 = getResources().getString(R.string.sharing_failed);
                        Toast.makeText(this, result2, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result2 = getResources().getString(R.string.user_canceled_sharing);
                        Toast.makeText(this, result2, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        result2 = getResources().getString(R.string.unknown_mistake);
                        Toast.makeText(this, result2, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                OrmosiaManager.getInstance().removeActivity(this);
                break;
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the reused activity handles the
        // latest callback instead of the one it was created with.
        setIntent(intent);
        WelcomeApplication.mWxApi.handleIntent(getIntent(), this);//供微信登录后调用
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void returnImperfect(ImperfectBean mImperfectBean) {
        closeLoadingDialog();
        // Only code 200 moves on; any other reply leaves the activity open without a message.
        if (mImperfectBean != null && mImperfectBean.getCode() == 200) {
            // initBasic must run first because it assigns the intent that startActivity launches.
            initBasic(mImperfectBean);
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        }
    }

    /**
     * If the data is marked adopted, logs into MIMC and targets MainActivity; otherwise targets
     * PerfectInformationActivity with a whereFrom from initParams.
     */
    private void initPerfect(ImperfectBean ImperfectBean) {
        if (ImperfectBean.getData().isAdopt()) {//完善资料
            createMiMcAccount(this);

            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, PerfectInformationActivity.class);
            intent.putExtra("whereFrom", initParams(varType));
        }
    }

    /**
     * Same choice as initPerfect, but the non-adopted case targets GenderSelectActivity.
     */
    private void initRecommend(ImperfectBean ImperfectBean) {
        if (ImperfectBean.getData().isAdopt()) {//推荐资料
            createMiMcAccount(this);

            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, GenderSelectActivity.class);
            intent.putExtra("whereFrom", initParams(varType));
        }
    }

    private void initBasic(ImperfectBean ImperfectBean) {
        varType = ImperfectBean.getData().getVar();
        // Any var other than -1 opens BasicDataActivity; for example var 3 passes whereFrom
        // "birthday".
        if (varType == -1) {
            //-1 表示资料以完善过 直接进入MainActivity
            createMiMcAccount(this);

            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, BasicDataActivity.class);
            intent.putExtra("whereFrom", initParams(varType));
        }
    }

    /**
     * Reads the username from the saved login record and logs a new MIMC user in with SSO enabled.
     * It skips silently if the record, its data or the username is missing. On the THIRD and BIND
     * paths, that record was written by initMiMcAccount just before postImperfect.
     */
    public void createMiMcAccount(Context context) {
        if (SpUtils.getLoginRecordLandBean(context) != null) {
            LoginBean.DataBean data = SpUtils.getLoginRecordLandBean(context).getData();
            if (data != null) {
                String accountVar = data.getUsername();
                if (!TextUtils.isEmpty(accountVar)) {
                    MIMCUser u = UserManager.getInstance().newMIMCUser(accountVar);
                    u.enableSSO(true);
                    u.login();
                }
            }
        }
    }

    @Override
    public void returnWeChatLogin(ThirdLoginBean mThirdLoginBean) {
        if (mThirdLoginBean != null && mThirdLoginBean.getCode() == 200) {
            showToast(getResources().getString(R.string.wechat_login_successfully));
            // Type 0 takes openId from the reply's Openid. "finance" posts RefreshBean(false,
            // ...), and any other state calls postDirect with the device fields gathered in
            // onResume.
            if (mThirdLoginBean.getData().getType() == 0) {
                openId = mThirdLoginBean.getData().getData().getOpenid();
                if (TextUtils.equals(state, "finance")) {//类型一样
                    EventBus.getDefault().post(new RefreshBean(false, mThirdLoginBean.getData()));
                } else {//类型不一样
                    mPresenter.postDirect(openId, mThirdLoginBean.getData().getIn(), appstore, imei, oaid, brand);
                }
            } else if (mThirdLoginBean.getData().getType() == 1) {
                openId = mThirdLoginBean.getData().getData().getWXid();
                mThirdLoginBean.getData().getData().getToken();
                mThirdLoginBean.getData().getData().getId();
                mThirdLoginBean.getData().getData().getUsername();
                if (TextUtils.equals(state, "finance")) {
                    if (SpUtils.getLoginRecordLandBean(this) != null
                            && SpUtils.getLoginRecordLandBean(this).getData() != null) {
                        if (TextUtils.isEmpty(SpUtils.getLoginRecordLandBean(this).getData().getWXid())) {
                            EventBus.getDefault().post(new RefreshBean(false, mThirdLoginBean.getData()));
                        } else {
                            EventBus.getDefault().post(new RefreshBean(true, mThirdLoginBean.getData()));
                        }
                    }
                } else {
                    initThirdJMessageLogin(mThirdLoginBean);
                }
            }
            // Runs for both types, storing the reply's "in" value with whichever openId the branch
            // set.
            CommonUtils.saveThirdMsg(this, mThirdLoginBean.getData().getIn(), openId);
        } else {
            showToast(mThirdLoginBean.getMsg());
        }
        finish();
    }

    /**
     * THIRD path: keeps the WeChat login reply so initMiMcAccount can copy its account data.
     */
    public void initThirdJMessageLogin(ThirdLoginBean mThirdLoginBean) {
        this.mThirdDataBean = mThirdLoginBean;
        String accountVar = mThirdLoginBean.getData().getData().getUsername();
        status = "THIRD";
        initMiMcAccount(accountVar, status);
    }

    /**
     * BIND path: keeps the direct-login reply for the same purpose.
     */
    public void initThirdJMessageLogin(MobileBindBean mMobileBindBean) {
        this.mMobileBindBean = mMobileBindBean;
        String accountVar = mMobileBindBean.getData().getUsername();
        status = "BIND";
        initMiMcAccount(accountVar, status);
    }

    /**
     * Without a network connection it returns after a toast; an empty account does nothing.
     * Otherwise it binds the push alias and copies token, username, id, head and WXid from the
     * selected bean into a new LoginBean. It then saves that bean over the stored record and calls
     * postImperfect with the same token and id. The save comes before the request so
     * createMiMcAccount later reads the new username.
     */
    public void initMiMcAccount(String accountVar, String status) {
        if (!NetWorkUtils.isNetwork(this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            return;
        }
        if (!TextUtils.isEmpty(accountVar)) {
            setAlias(accountVar);
            LoginBean mLoginBean = new LoginBean();
            LoginBean.DataBean mDataBean = new LoginBean.DataBean();

            if (TextUtils.equals(status, "THIRD")) {
                mDataBean.setToken(mThirdDataBean.getData().getData().getToken());
                mDataBean.setUsername(mThirdDataBean.getData().getData().getUsername());
                mDataBean.setId(mThirdDataBean.getData().getData().getId());
                mDataBean.setHead(mThirdDataBean.getData().getData().getHead());
                mDataBean.setWXid(mThirdDataBean.getData().getData().getWXid());
            } else if (TextUtils.equals(status, "BIND")) {
                mDataBean.setToken(mMobileBindBean.getData().getToken());
                mDataBean.setUsername(mMobileBindBean.getData().getUsername());
                mDataBean.setId(mMobileBindBean.getData().getId());
                mDataBean.setHead(mMobileBindBean.getData().getHead());
                mDataBean.setWXid(mMobileBindBean.getData().getWXid());
            }

            mLoginBean.setData(mDataBean);
            SpUtils.saveLoginRecordLand(this, mLoginBean);//保存新的数据

            if (TextUtils.equals(status, "THIRD")) {
                mPresenter.postImperfect(mThirdDataBean.getData().getData().getToken(),
                        mThirdDataBean.getData().getData().getId());
            } else if (TextUtils.equals(status, "BIND")) {
                mPresenter.postImperfect(mMobileBindBean.getData().getToken(),
                        mMobileBindBean.getData().getId());
            }
        }
    }

    /**
     * An empty or invalid alias shows a toast and cancels the loading dialog without binding; the
     * caller carries on either way.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showToast(getResources().getString(R.string.the_set_alias_is_empty));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        if (!Utils.isValidTagAndAlias(alias)) {
            showToast(getResources().getString(R.string.invalid_alias));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);
    }

    @Override
    public void returnDirect(MobileBindBean mMobileBindBean) {
        // Code 200 continues on the BIND path into the same MIMC login and profile check as a type
        // 1 reply.
        if (mMobileBindBean != null && mMobileBindBean.getCode() == 200) {
            initThirdJMessageLogin(mMobileBindBean);
        } else {
            showToast(mMobileBindBean.getMsg());
        }
    }

    /**
     * 成功获取到 OAID 的回调 ... DemoHelper
     */
    @Override
    public void onIdsValid(String oaid) {
        // The callback may arrive off the main thread, so the field is written on the UI thread. A
        // null or empty id is stored as "".
        runOnUiThread(() -> {
            this.oaid = oaid;
            if (TextUtils.isEmpty(this.oaid)) {
                this.oaid = "";
            }
            LogUtils.i("====OAID=====" + this.oaid);
        });
    }

    /**
     * Reads the channel meta-data, device brand and IMEI, then starts an OAID lookup whose result
     * arrives later in onIdsValid. If the package lookup fails, the stack trace is printed and all
     * four fields keep their earlier values.
     */
    public void testMultiChannelPackaging(Activity activity) {
        try {
            appstore = getContext().getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();//手机厂商
            imei = IMEIUtils.getDeviceId(activity);//设置IMEI

            DemoHelper demo = new DemoHelper(this, "msaoaidsec");
            demo.getDeviceIds(activity);//OAID

            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so device fields are refreshed before a later postDirect, though
        // the OAID may still be pending.
        testMultiChannelPackaging(this);
    }

    @Override
    public Context getContext() {
        return WXEntryActivity.this;
    }

    /**
     * Maps 0 to 4 to the profile field to edit, e.g. 1 gives "head". Any other value, including
     * -1, falls back to "nickname".
     */
    public String initParams(int varVar) {
        String whereFrom = "nickname";
        switch (varVar) {
            case 0:
                whereFrom = "nickname";
                break;
            case 1:
                whereFrom = "head";
                break;
            case 2:
                whereFrom = "gender";
                break;
            case 3:
                whereFrom = "birthday";
                break;
            case 4:
                whereFrom = "habitation";
                break;
        }
        return whereFrom;
    }

}
