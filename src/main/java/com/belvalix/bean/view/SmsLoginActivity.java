/*
 * Runs the login screen. A phone number is checked and sent to the presenter to request an SMS
 * code, or a QQ or WeChat authorization is started. The presenter's callbacks (returnSms,
 * returnQQLogin, returnDirect and returnImperfect) carry the flow onward. A third-party result is
 * copied into a new LoginBean, the push alias is bound, the record is saved and the profile state
 * is requested. returnImperfect then picks the next screen from the profile's var value. The
 * fields intent, mLoginBean, uniqueCode and the device values gathered on resume are shared across
 * these callbacks, so each must be set before the callback that reads it runs.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.SmsLoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.SmsLoginPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.CommonUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.OrmosiaManager;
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

@SuppressLint("NonConstantResourceId")
public class SmsLoginActivity extends MyBaseActivity implements SmsLoginContract.View, DemoHelper.AppIdsUpdater {

    private static final String TAG = SmsLoginActivity.class.getSimpleName();
    @BindView(R.id.sms_login_edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.sms_login_tv_get_code)
    TextView loginTvGetCode;
    private SmsLoginPresenter mPresenter;
    private Intent intent;
    private String qqToken;
    private String uniqueCode;
    private String expires_in;
    private String oaid = "";
    private String appstore;
    private String brand = "";
    private String imei = "";
    private int dataVar;
    private Tencent tencent;
    private LoginBean mLoginBean;
    private LoginBean.DataBean mLoginDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system brings an existing instance of this task to the front instead of
        // launching fresh, the activity finishes at once and skips layout, binding and presenter
        // setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the required ids.
        setBaseContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);
        // The presenter answers through the SmsLoginContract.View overrides below, which close the
        // loading dialogs opened by the click handlers.
        mPresenter = new SmsLoginPresenter(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.title_sms_login));
    }

    /**
     * Binds the push alias, saves the login record and asks the server for the profile state.
     *
     * @param account user name of the logged-in account
     */
    public void initMiMcAccount(String account) {
        // When offline, the dialog is dismissed and nothing is bound, saved or requested.
        if (!NetWorkUtils.isNetwork(this)) {
            closeLoadingDialog();
            showToast(getContext().getString(R.string.network_unavailable));
            return;
        }
        // mLoginBean must already be filled by initThirdJMessageLogin, since its token and id feed
        // postImperfect. An empty account only dismisses the dialog.
        if (!TextUtils.isEmpty(account)) {
            setAlias(account);
            SpUtils.saveLoginRecordLand(SmsLoginActivity.this, mLoginBean);
            mPresenter.postImperfect(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Both rejections close the loading dialog. The method returns nothing, so a rejected alias
     * does not stop initMiMcAccount from saving the record and calling postImperfect.
     */
    private void setAlias(String alias) {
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
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);

    }

    @OnClick({R.id.sms_login_tv_get_code, R.id.sms_login_tv_into, R.id.sms_login_img_QQ_login, R.id.sms_login_img_weChat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Login here means requesting an SMS code. The trimmed number must be non-empty and
            // pass RegexUtils.isMobileSimple, and the dialog shown here is closed in returnSms.
            case R.id.sms_login_tv_into:
                if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString().trim()) && RegexUtils.isMobileSimple(edtPhoneNumber.getText().toString().trim())) {
                    showLoadingDialog();
                    mPresenter.postSms(edtPhoneNumber.getText().toString().trim());
                } else {
                    ToastUtils.showLong("请输入正确的手机号");
                }
                break;
            case R.id.sms_login_img_QQ_login:
                // For QQ, any still-valid session is logged out first so the SDK asks for
                // authorization again. The result reaches loginListener either directly or through
                // onActivityResult.
                Tencent.setIsPermissionGranted(true);
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                if (tencent.isQQInstalled(SmsLoginActivity.this)) {
                    if (tencent.isSessionValid()) {
                        tencent.logout(SmsLoginActivity.this);
                    }
                    showLoadingDialog();
                    tencent.login(SmsLoginActivity.this, "all", loginListener);
                } else {
                    showToast(getResources().getString(R.string.you_haven_t_installed_the_QQ_client_yet));
                }
                break;
            case R.id.sms_login_img_weChat_login:
                wxLogin();
                break;
        }
    }

    @Override
    public void returnSms(SmsBean smsBean) {
        // Code 200 opens CodeActivity with the same trimmed number and whereFrom "sms". Any other
        // code shows the server message. The dialog closes in both cases.
        if (smsBean.getCode() == 200) {
            showToast("发送成功");
            intent = new Intent(SmsLoginActivity.this, CodeActivity.class);
            intent.putExtra("phone", edtPhoneNumber.getText().toString().trim());
            intent.putExtra("whereFrom", "sms");
            startActivity(intent);
        } else {
            ToastUtils.showLong(smsBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnDirect(MobileBindBean bean) {
        // A successful bind response already carries the account data, so it joins the shared path
        // that builds mLoginBean.
        if (null != bean && bean.getCode() == 200) {
            initThirdJMessageLogin(bean);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnImperfect(ImperfectBean bean) {
        showToast(bean.getMsg());
        // Only on code 200 does initBasic set intent to the next screen. That screen is started
        // before this activity finishes and is removed from OrmosiaManager.
        if (bean.getCode() == 200) {
            initBasic(bean);
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        }
    }

    private void initPerfect(ImperfectBean bean) {
        // An adopted profile logs in to MIMC and targets MainActivity. Otherwise the target is
        // PerfectInformationActivity, with the field name for the dataVar stored earlier by
        // initBasic.
        if (bean.getData().isAdopt()) {
            //跳转首页
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, PerfectInformationActivity.class);
            intent.putExtra("whereFrom", initParams(dataVar));
        }
    }

    private void initRecommend(ImperfectBean bean) {
        // Same choice as initPerfect, but an unadopted profile targets GenderSelectActivity.
        if (bean.getData().isAdopt()) {
            //跳转首页
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, GenderSelectActivity.class);
            intent.putExtra("whereFrom", initParams(dataVar));
        }
    }

    private void initBasic(ImperfectBean bean) {
        // dataVar is stored in the field so initParams and the other init methods read the same
        // value. For example, var -1 logs in to MIMC and targets MainActivity, while var 2 targets
        // BasicDataActivity with whereFrom "gender".
        dataVar = bean.getData().getVar();
        if (dataVar == -1) {
            //跳转首页
            createMiMcAccount(this);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, BasicDataActivity.class);
            intent.putExtra("whereFrom", initParams(dataVar));
        }
    }

    public void createMiMcAccount(Context context) {
        // Reads the record saved through SpUtils.saveLoginRecordLand rather than mLoginBean, so
        // that save must have run first. A missing record, data object or username skips the MIMC
        // login without any message.
        if (null != SpUtils.getLoginRecordLandBean(context)) {
            LoginBean.DataBean bean = SpUtils.getLoginRecordLandBean(context).getData();
            if (null != bean) {
                String account = bean.getUsername();
                if (!TextUtils.isEmpty(account)) {
                    MIMCUser mIMCUser = UserManager.getInstance().newMIMCUser(account);
                    mIMCUser.enableSSO(true);
                    mIMCUser.login();
                }
            }
        }
    }

    @Override
    public void returnQQLogin(ThirdLoginBean bean) {
        if (null != bean && bean.getCode() == 200) {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.qq_account_login_successfully));
            String mUserName = uniqueCode;
            // Type 0 makes a second server call, postDirect, using the QQ openid and the channel,
            // IMEI, OAID and brand gathered on resume, and the flow continues in returnDirect.
            // Other types already hold account data. The third-party id and openid are saved in
            // both cases.
            if (bean.getData().getType() == 0) {
                mPresenter.postDirect(mUserName, bean.getData().getIn(), appstore, imei, oaid, brand);
            } else {
                initThirdJMessageLogin(bean);
            }
            CommonUtils.saveThirdMsg(this, bean.getData().getIn(), mUserName);
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }

    }

    /**
     * Receives the QQ authorization. The openid becomes uniqueCode, and the access token and
     * expiry are pushed into the Tencent instance, whose token is then sent to postQQLogin.
     */
    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            JSONObject jsonObject = (JSONObject) object;
            String openID = jsonObject.optString("openid");
            Log.e("onComplete", openID);
            uniqueCode = openID;
            // If either key is absent, the dialog closes but the statements after the catch still
            // run.
            try {
                qqToken = ((JSONObject) object).getString("access_token");
                expires_in = ((JSONObject) object).getString("expires_in");
            } catch (JSONException e) {
                closeLoadingDialog();
                e.printStackTrace();
            }
            // This local variable shadows the String field qqToken, which is why the next lines
            // reach the field through SmsLoginActivity.this.
            QQToken qqToken = tencent.getQQToken();
            tencent.setOpenId(uniqueCode);
            tencent.setAccessToken(SmsLoginActivity.this.qqToken, expires_in);
            mPresenter.postQQLogin(qqToken.getAccessToken(), "");
        }

        @Override
        public void onError(UiError uiError) {
            closeLoadingDialog();
            Log.e(TAG, "errorMessage" + uiError.errorMessage);
            Log.e(TAG, "errorDetail" + uiError.errorDetail);
            Log.e(TAG, "errorCode" + uiError.errorCode);
        }

        @Override
        public void onCancel() {
            closeLoadingDialog();
            showToast(getResources().getString(R.string.qq_account_login_cancel));
        }

        @Override
        public void onWarning(int code) {
            Log.e(TAG, "onWarning" + code);
        }

    };

    public void wxLogin() {
        // If the WeChat client is missing, a toast is shown and no request is sent. Unlike the QQ
        // path, no loading dialog is opened here.
        if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();//新建请求
        req.scope = "snsapi_userinfo";//作用域
        req.state = "com.lht.bridge.session";//session
        WelcomeApplication.mWxApi.sendReq(req); //发起请求
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // request codes used by the QQ SDK for login results
        if (requestCode == 11101 || requestCode == 10102) {
            // Passing loginListener routes the SDK's result to the same onComplete, onError and
            // onCancel callbacks used by a direct login.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initThirdJMessageLogin(ThirdLoginBean bean) {
        // Copies the five account fields from the nested third-party payload into a new LoginBean,
        // replacing any earlier one, because initMiMcAccount and SpUtils work with LoginBean.
        mLoginBean = new LoginBean();
        mLoginDataBean = new LoginBean.DataBean();
        mLoginDataBean.setToken(bean.getData().getData().getToken());
        mLoginDataBean.setUsername(bean.getData().getData().getUsername());
        mLoginDataBean.setId(bean.getData().getData().getId());
        mLoginDataBean.setHead(bean.getData().getData().getHead());
        mLoginDataBean.setWXid(bean.getData().getData().getWXid());
        mLoginBean.setData(mLoginDataBean);
        initMiMcAccount(bean.getData().getData().getUsername());
    }

    public void initThirdJMessageLogin(MobileBindBean bean) {
        // Same copy for the bind response, whose account data sits one level less deep than in
        // ThirdLoginBean.
        mLoginBean = new LoginBean();
        mLoginDataBean = new LoginBean.DataBean();
        mLoginDataBean.setToken(bean.getData().getToken());
        mLoginDataBean.setUsername(bean.getData().getUsername());
        mLoginDataBean.setId(bean.getData().getId());
        mLoginDataBean.setHead(bean.getData().getHead());
        mLoginDataBean.setWXid(bean.getData().getWXid());
        mLoginBean.setData(mLoginDataBean);
        initMiMcAccount(bean.getData().getUsername());
    }

    @Override
    public void onIdsValid(String oaid) {
        // The OAID field is written on the UI thread, where returnQQLogin reads it. A null or
        // empty id is stored as "" so postDirect receives a string.
        runOnUiThread(() -> {
            this.oaid = oaid;
            if (TextUtils.isEmpty(this.oaid)) {
                this.oaid = "";
            }
            LogUtils.i("====OAID=====" + this.oaid);
        });
    }

    public void testMultiChannelPackaging(Activity activity) {
        try {
            // Gathers the values postDirect sends. The ATMAN_CHANNEL meta-data, the device brand
            // and the IMEI are read now. The OAID arrives later in onIdsValid, because DemoHelper
            // is given this activity as its updater.
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            appstore = info.metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            DemoHelper demoHelper = new DemoHelper(SmsLoginActivity.this, "msaoaidsec");
            demoHelper.getDeviceIds(activity);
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
        // Runs on every resume, so the device values are refreshed before a QQ result returns to
        // this screen.
        testMultiChannelPackaging(SmsLoginActivity.this);
    }

    public String initParams(int dataVar) {
        // Maps var to the profile field name passed as whereFrom. Values 1 to 4 give head, gender,
        // birthday and habitation, while 0 and any other value keep "nickname". For example, 3
        // gives "birthday".
        String params = "nickname";
        if (dataVar != 0) {
            if (dataVar == 1) {
                params = "head";
            } else if (dataVar == 2) {
                params = "gender";
            } else if (dataVar == 3) {
                params = "birthday";
            } else if (dataVar == 4) {
                params = "habitation";
            }
        }
        return params;
    }
}
