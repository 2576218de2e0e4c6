/*
 * Runs the login screen that offers WeChat, QQ and carrier one-click or SMS login, and sends each
 * successful login through one shared finishing path. QQ goes loginListener → postQQLogin →
 * returnQQLogin, sometimes through postDirect → returnDirect. One-click goes loginAuth →
 * postOneClickLogin → returnOneClickLogin. Each success fills mLoginBean and calls
 * initMiMcAccount, which binds a push alias, saves the login record and asks the presenter for the
 * profile state. returnImperfect then starts the screen that initBasic stored in the intent field.
 * Channel, brand, IMEI and OAID are gathered in onCreate and sent with the server calls.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.ThirdPartyLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.ThirdPartyLoginPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.ScreenUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiaomi.mimc.MIMCUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's View, so server replies arrive on the return* methods, and as
 * DemoHelper's AppIdsUpdater, so the OAID arrives on onIdsValid.
 */
@SuppressLint("NonConstantResourceId")
public class ThirdPartyLoginActivity extends MyBaseActivity implements ThirdPartyLoginContract.View, DemoHelper.AppIdsUpdater {

    private static final String TAG = ThirdPartyLoginActivity.class.getSimpleName();
    /**
     * QQ openid taken in loginListener.onComplete; returnQQLogin reads it for postDirect and
     * saveThirdMsg, so it must be set before the presenter replies.
     */
    String uniqueCode;
    String qqToken;
    String expires_in;
    /**
     * Next screen to open; initBasic assigns it before returnImperfect starts it, and loginAuth
     * reuses it for the SMS fallback.
     */
    private Intent intent;
    /**
     * Server value copied in initBasic: -1 means go to MainActivity, and 0 to 4 are turned into a
     * field name by initParams.
     */
    private int whereFrom;
    private Tencent tencent;
    /**
     * appstore, imei and oaid stay null and brand stays empty until testMultiChannelPackaging
     * fills them; oaid is only set later, by onIdsValid.
     */
    private String appstore;
    private String brand = "";
    private String imei;
    private String oaid;
    private ThirdPartyLoginPresenter mPresenter;
    /**
     * Replaced on every successful login before initMiMcAccount runs, because that method saves it
     * and reads its token and id.
     */
    private LoginBean mLoginBean;
    private LoginBean.DataBean mLoginDataBean;
    /**
     * Built in loginAuth before getPortraitUIConfig, which passes it to enableHintToast.
     */
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // before the layout, bindings or presenter exist, so none of the later setup runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setBaseContentView(R.layout.activity_third_party_login);
        ButterKnife.bind(this);
        mPresenter = new ThirdPartyLoginPresenter(this);
        // Collects the device and channel values that postDirect and postOneClickLogin send later.
        testMultiChannelPackaging(this);
    }

    /**
     * 设置推送别名并保存登录信息
     */
    public void initMiMcAccount(String username) {
        // With no network the loading dialog is closed and nothing is saved or posted; an empty
        // username also only closes the dialog.
        if (!NetWorkUtils.isNetwork(this)) {
            closeLoadingDialog();
            showToast(getContext().getString(R.string.network_unavailable));
        } else if (!TextUtils.isEmpty(username)) {
            // The order matters: the login record is saved before postImperfect, because
            // createMiMcAccount reads that saved record once returnImperfect chooses MainActivity.
            setAlias(username);
            //保存登录记录
            SpUtils.saveLoginRecordLand(this, mLoginBean);
            mPresenter.postImperfect(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        // An empty or invalid alias shows a toast and closes the dialog, but initMiMcAccount still
        // saves the record and calls postImperfect afterwards.
        if (TextUtils.isEmpty(alias)) {
            ToastUtils.showLong("设置的别名为空");
            closeLoadingDialog();
            return;
        }
        if (!Utils.isValidTagAndAlias(alias)) {
            ToastUtils.showLong("无效的别名");
            closeLoadingDialog();
            return;
        }

        //调用接口，设置别名
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);

    }


    @OnClick({R.id.third_party_login_img_weChat_login,
            R.id.third_party_login_img_QQ_login,
            R.id.third_party_login_tv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.third_party_login_img_weChat_login://微信登录
                wxLogin();
                break;
            case R.id.third_party_login_img_QQ_login://QQ登录
                // The permission flag is set before createInstance; an existing valid session is
                // logged out so that login always starts a new authorization.
                Tencent.setIsPermissionGranted(true);
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                if (tencent.isQQInstalled(this)) {
                    if (tencent.isSessionValid()) {
                        tencent.logout(this);
                    }
                    // The dialog shown here is closed by loginListener's callbacks or by
                    // returnQQLogin.
                    showLoadingDialog();
                    tencent.login(this, "all", loginListener);
                } else {
                    showToast(getResources().getString(R.string.you_haven_t_installed_the_QQ_client_yet));
                }
                break;
            case R.id.third_party_login_tv_sms://验证码或一键登录
                oneClickOrSMSLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void returnOneClickLogin(LoginBean data) {
        // Code 200 stores the reply as mLoginBean and continues with its username. cancelAuth runs
        // on both branches, because the one-click page is opened with autoFinish off and stays
        // open until it is dismissed.
        if (data != null && data.getCode() == 200) {
            String username = data.getData().getUsername();
            mLoginBean = data;
            initMiMcAccount(username);
        } else {
            closeLoadingDialog();
            showToast(data.getMsg());
        }
        cancelAuth();
    }

    @Override
    public void returnDirect(MobileBindBean data) {
        // Reply to postDirect; on code 200 its login data goes through the MobileBindBean overload
        // of initThirdJMessageLogin.
        if (data != null && data.getCode() == 200) {
            initThirdJMessageLogin(data);

        } else {
            showToast(data.getMsg());
            closeLoadingDialog();
        }

    }

    @Override
    public void returnImperfect(ImperfectBean data) {
        // The dialog is closed and the server message is shown for every reply. Only code 200
        // picks the next screen, starts it and removes this activity.
        closeLoadingDialog();
        ToastUtils.showLong(data.getMsg());
        if (data.getCode() == 200) {
            initBasic(data);
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        }
    }

    private void initPerfect(ImperfectBean data) {
        if (data.getData().isAdopt()) {
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);

        } else {
            intent = new Intent(this, PerfectInformationActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    private void initRecommend(ImperfectBean data) {
        if (data.getData().isAdopt()) {
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, GenderSelectActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    private void initBasic(ImperfectBean data) {

        // For example, var -1 opens MainActivity after the MIMC login; var 3 opens
        // BasicDataActivity with whereFrom "birthday".
        whereFrom = data.getData().getVar();

        if (whereFrom == -1) {
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, BasicDataActivity.class);
            intent.putExtra("whereFrom", initParams(whereFrom));
        }
    }

    public void createMiMcAccount(Context context) {
        // Reads the record that initMiMcAccount saved. With no record, no data or an empty
        // username it does nothing; otherwise it logs a new MIMC user in with SSO enabled.
        if (SpUtils.getLoginRecordLandBean(context) != null) {
            LoginBean.DataBean landBean = SpUtils.getLoginRecordLandBean(context).getData();
            if (landBean != null) {
                String username = landBean.getUsername();
                if (!TextUtils.isEmpty(username)) {
                    MIMCUser mimcUser = UserManager.getInstance().newMIMCUser(username);
                    mimcUser.enableSSO(true);
                    mimcUser.login();
                }
            }
        }
    }

    @Override
    public void returnQQLogin(ThirdLoginBean data) {
        // Type 0 asks the server to bind through postDirect, whose reply comes to returnDirect.
        // Any other type already carries login data and goes straight to initThirdJMessageLogin.
        // Both paths save the type and openid with saveThirdMsg.
        if (data != null && data.getCode() == 200) {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.qq_account_login_successfully));
            String uniqueCode = this.uniqueCode;
            String type = data.getData().getIn();
            if (data.getData().getType() == 0) {
                mPresenter.postDirect(uniqueCode, type, appstore, imei, oaid, brand);
            } else {
                initThirdJMessageLogin(data);
            }
            CommonUtils.saveThirdMsg(this, type, uniqueCode);
        } else {
            closeLoadingDialog();
            showToast(data.getMsg());
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // Stops with a toast when WeChat is not installed; otherwise it sends an auth request with
        // the userinfo scope and a fixed state string.
        if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.lht.bridge.session";
        WelcomeApplication.mWxApi.sendReq(req);
    }

    /**
     * 登录监听接口
     */
    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Takes the openid, access token and expiry from the QQ reply and sets them on the
            // Tencent instance. It then posts the access token from its QQToken to postQQLogin,
            // whose reply comes to returnQQLogin.
            JSONObject jsonUserInfo = (JSONObject) response;
            Log.e("onComplete", jsonUserInfo.optString("openid"));
            uniqueCode = jsonUserInfo.optString("openid");
            try {
                qqToken = ((JSONObject) response).getString("access_token");
                expires_in = ((JSONObject) response).getString("expires_in");

            } catch (JSONException e) {
                closeLoadingDialog();
                e.printStackTrace();
            }
            QQToken mQQAuth = tencent.getQQToken();
            tencent.setOpenId(uniqueCode);
            tencent.setAccessToken(qqToken, expires_in);
            mPresenter.postQQLogin(mQQAuth.getAccessToken(), "");
        }

        @Override
        public void onError(UiError uiError) {
            // Only closes the dialog and logs the error; no toast is shown.
            closeLoadingDialog();
            Log.e("errorMessage", uiError.errorMessage);
            Log.e("errorDetail", uiError.errorDetail);
            Log.e("errorCode", uiError.errorCode + "");
        }

        @Override
        public void onCancel() {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.qq_account_login_cancel));
        }

        @Override
        public void onWarning(int code) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ登录相关的请求码
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // The QQ SDK delivers its login result through this activity result, so these request
            // codes must reach Tencent for loginListener to be called.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 三方JMessage登录
     */
    public void initThirdJMessageLogin(ThirdLoginBean data) {
        // Copies token, username, id, head and WXid into a new LoginBean, so the rest of the path
        // sees the same shape as a one-click login reply.
        mLoginBean = new LoginBean();
        mLoginDataBean = new LoginBean.DataBean();
        mLoginDataBean.setToken(data.getData().getData().getToken());
        mLoginDataBean.setUsername(data.getData().getData().getUsername());
        mLoginDataBean.setId(data.getData().getData().getId());
        mLoginDataBean.setHead(data.getData().getData().getHead());
        mLoginDataBean.setWXid(data.getData().getData().getWXid());
        mLoginBean.setData(mLoginDataBean);
        initMiMcAccount(data.getData().getData().getUsername());

    }

    /**
     * 三方JMessage登录
     */
    public void initThirdJMessageLogin(MobileBindBean data) {
        // Same copy as the ThirdLoginBean overload, but from the flatter MobileBindBean data.
        mLoginBean = new LoginBean();
        mLoginDataBean = new LoginBean.DataBean();
        mLoginDataBean.setToken(data.getData().getToken());
        mLoginDataBean.setUsername(data.getData().getUsername());
        mLoginDataBean.setId(data.getData().getId());
        mLoginDataBean.setHead(data.getData().getHead());
        mLoginDataBean.setWXid(data.getData().getWXid());
        mLoginBean.setData(mLoginDataBean);
        initMiMcAccount(data.getData().getUsername());
    }

    /**
     * 点击验证码登录  先通过极光SDK初始化一键登录
     */
    private void oneClickOrSMSLogin() {
        showLoadingDialog();
        loginAuth();
    }

    /**
     * 极光一键登录，不支持时跳转短信登录
     */
    private void loginAuth() {
        // When one-click login is not available on this device or network, this screen closes the
        // dialog, opens SmsLoginActivity and finishes itself.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!verifyEnable) {
            closeLoadingDialog();
            intent = new Intent(this, SmsLoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            finish();
            return;
        }
        LoginSettings settings = new LoginSettings();
        //设置登录界面和点击返回键结束 default is true
        settings.setAutoFinish(false);

        //设置 Loading 的超时时间
        settings.setTimeout(5000);

        //授权页事件监听
        settings.setAuthPageEventListener(new AuthPageEventListener() {

            @Override
            public void onEvent(int cmd, String msg) {
                // Every auth page event closes this screen's loading dialog.
                closeLoadingDialog();
                Log.e(TAG, "输出码：" + cmd + "     输出信息：" + msg);
                if (cmd == 2010) {
                    showToast("未开启读取手机状态权限");
                }
            }
        });
        // mToast must exist before getPortraitUIConfig runs, since the builder takes it.
        mToast = Toast.makeText(this, getResources().getString(R.string.authentication_terms_of_service), Toast.LENGTH_SHORT);

        // The custom UI has to be set before loginAuth opens the page.
        JVerificationInterface.setCustomUIWithConfig(getPortraitUIConfig());
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, String content, String operator, JSONObject operatorReturn) {
                // 成功时 content 为 loginToken，不写入日志
                Log.d(TAG, "[" + code + "]message=" + (code == 6000 ? "***" : content) + ", operator=" + operator);
                // Only 6000 keeps the page open and posts the token in content to
                // postOneClickLogin; returnOneClickLogin dismisses the page later. The other codes
                // dismiss it at once, and 2016 and 2010 also show a toast.
                if (code == 6002) {
                    Log.e(TAG, "用户取消获取loginToken");
                    cancelAuth();
                } else if (code == 6001) {
                    cancelAuth();
                    Log.e(TAG, "获取loginToken失败");
                } else if (code == 6000) {
                    mPresenter.postOneClickLogin(content, appstore, imei, oaid, brand);
                    Log.e(TAG, "获取loginToken成功");
                } else if (code == 2016) {
                    showToast("当前网络环境不支持认证");
                    cancelAuth();
                } else if (code == 2010) {
                    showToast("未开启读取手机状态权限");
                    cancelAuth();
                } else {
                    cancelAuth();
                    Log.e(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
                }
            }
        });
    }


    private JVerifyUIConfig getPortraitUIConfig() {
        final JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        // Text link added to the auth page as a way to reach SMS login.
        TextView smsLogin = new TextView(this);
        smsLogin.setTextColor(ContextCompat.getColor(this, R.color.color_b3b3b3));
        smsLogin.setText(getResources().getString(R.string.other_login_methods));
        smsLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // Wraps its width, is 39 dp tall, is centered horizontally and sits 330 dp below the top
        // of the page.
        RelativeLayout.LayoutParams SmsLogin = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SmsLogin.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        SmsLogin.height = ScreenUtils.dp2px(this, 39);
        SmsLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        SmsLogin.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        SmsLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        SmsLogin.setMargins(0, ScreenUtils.dp2px(this, 330), 0, 0);
        smsLogin.setLayoutParams(SmsLogin);

        initVerticalFullBuilder(uiConfigBuilder, smsLogin);
        return uiConfigBuilder.build();
    }

    private void initVerticalFullBuilder(JVerifyUIConfig.Builder uiConfigBuilder, TextView smsLogin) {
        // Lays out the page top-down by y offsets: logo at 50, number at 190, slogan at 220 and
        // button at 254. The privacy box starts unchecked.
        uiConfigBuilder.setAuthBGImgPath("main_bg")
                //导航栏颜色
                .setNavColor(0xFF0086D0)
                //标题文字
                .setNavText(getResources().getString(R.string.login))
                //标题文字颜色
                .setNavTextColor(0xFF3F4658)
                .setNavReturnImgPath("jiantou_huise_ico").setNeedCloseAnim(true).setNeedStartAnim(true)
                .overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig)
                .setLogoWidth(70)                                 //Logo宽度，单位 dp
                .setLogoHeight(70)                               //Logo高度，单位 dp
                .setLogoHidden(false)                                    //显示logo
                .enableHintToast(true, mToast)
                //号码栏颜色
                .setNumberColor(0xFF333333)
                //登录按钮文本
                .setLogBtnText(getResources().getString(R.string.one_key_login_of_local_number))
                //登录按钮文字颜色
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("jianbian_anniu_ico")

                //隐私协议文字颜色
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setUncheckedImgPath("startup_password_login_uncheck")
                .setCheckedImgPath("startup_password_login_check")
                //slogan文字颜色

                .setSloganTextColor(0xFF999999)

                //logo控件y偏移量
                .setLogoOffsetY(50)
                //logo图片
                .setLogoImgPath("redbean")
                //号码栏y偏移量

                .setNumFieldOffsetY(190)

                //Slogan控件y偏移量
                .setSloganOffsetY(220)

                //登录按钮y偏移量
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                //协议勾选框默认状态
                .setPrivacyState(false)
                //设置导航栏是否透明
                .setNavTransparent(true)
                //状态栏是否隐藏
                .setStatusBarHidden(false)
                //状态栏是否透明
                .setStatusBarTransparent(false)
                //状态栏暗色模式
                .setStatusBarDarkMode(true)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12)
                .addCustomView(smsLogin, false, (context, view) -> {
                    // Opens SmsLoginActivity over the auth page; unlike the fallback in loginAuth,
                    // this activity is not finished.
                    intent = new Intent(this, SmsLoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
                });
    }


    /**
     * Closes the loading dialog and dismisses the one-click auth page in one step.
     */
    private void cancelAuth() {
        closeLoadingDialog();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    @Override
    public void onIdsValid(final String oaid) {

        // Posted to the UI thread; a null or empty OAID is stored as "" so later server calls
        // never send null.
        runOnUiThread(() -> {
            // 在主线程设置  oaid
            this.oaid = oaid;
            if (TextUtils.isEmpty(this.oaid)) {
                this.oaid = "";
            }
            LogUtils.i("====OAID=====" + this.oaid);
        });
    }

    /**
     * 获取统计参数
     */
    public void testMultiChannelPackaging(Activity activity) {
        // If the package lookup throws, the rest is skipped: brand stays "", imei stays null and
        // no OAID request is made, so oaid stays null.
        try {
            appstore = getContext().getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("ATMAN_CHANNEL");

            brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            // Gives this activity to DemoHelper as its AppIdsUpdater before asking for the device
            // ids.
            DemoHelper helper = new DemoHelper(this, "msaoaidsec");
            helper.getDeviceIds(activity);
            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a step index into a field name: 0 "nickname", 1 "head", 2 "gender", 3 "birthday", 4
     * "habitation". Any other value, such as -1 or 7, falls back to "nickname".
     */
    public String initParams(int index) {
        String paramType = "nickname";
        switch (index) {
            case 0:
                paramType = "nickname";
                break;
            case 1:
                paramType = "head";
                break;
            case 2:
                paramType = "gender";
                break;
            case 3:
                paramType = "birthday";
                break;
            case 4:
                paramType = "habitation";
                break;
            default:
                break;
        }

        return paramType;
    }
}
