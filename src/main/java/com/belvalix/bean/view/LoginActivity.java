/*
 * Runs the login screen: a user signs in by phone and password, QQ or WeChat, and is then sent on
 * to the main screen or a profile-completion screen. onViewClicked checks the input and asks
 * LoginPresenter to post requests, and the presenter answers through the LoginContract.View
 * callbacks. A successful password or QQ login goes through initMiMcAccount, which logs into MIMC,
 * binds a push alias, saves the login record and asks for the profile state. returnImperfect then
 * picks the next activity from that state's var value. A saved login record with a token makes
 * onCreate ask for the profile state at once, without using the form.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.LoginContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.LoginPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Store;
import com.belvalix.bean.utils.Utils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiaomi.mimc.MIMCUser;

import github.ll.view.FloatOnKeyboardLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends MyBaseActivity implements LoginContract.View {
    @BindView(R.id.login_edt_phone)
    EditText edtPhone;
    @BindView(R.id.login_edt_pwd)
    EditText edtPwd;
    @BindView(R.id.login_rl)
    FloatOnKeyboardLayout loginRl;
    @BindView(R.id.login_tv_login)
    TextView tvLogin;
    @BindView(R.id.login_tv_english)
    TextView tvEnglish;
    @BindView(R.id.login_cbx_agree)
    CheckBox cbxAgree;
    /**
     * Reused by every navigation branch, so it only ever holds the intent built most recently.
     */
    private Intent mIntent;
    private LoginBean mLoginBean;
    /**
     * Filled in onCreate from the saved login record, and replaced in initThirdJMessageLogin with
     * data built from a QQ result.
     */
    private LoginBean.DataBean mLoginDataBean;
    private LoginPresenter mPresenter;
    /**
     * Created on each QQ button click; loginListener.onComplete reads it, so a QQ callback relies
     * on that click having happened first.
     */
    private Tencent mTencent;
    private static final String TAG = "LoginActivity";

    /**
     * Starts as "login" and becomes "qqLogin" or "wxLogin" when one of those buttons is clicked.
     */
    private String loginType = "login";
    /**
     * Set by loginListener.onComplete from the QQ auth response; uniqueCode is later passed to
     * MobileBindActivity as "openId".
     */
    String uniqueCode, qqToken, expires_in;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // and returns before any presenter, layout or binding is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The presenter has to exist before the saved-login check below, because that check may
        // post a request right away.
        mPresenter = new LoginPresenter(this);

        // Auto-login: a saved record whose data has a non-empty token opens the loading dialog and
        // posts a profile check with the stored token and id. The layout is still set below, so
        // the form shows until returnImperfect leaves the screen.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            mLoginDataBean = SpUtils.getLoginRecordLandBean(this).getData();
            if (mLoginDataBean != null) {
                String token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
                int id = SpUtils.getLoginRecordLandBean(this).getData().getId();
                if (!(TextUtils.isEmpty(token))) {
                    //根据返回的var值进行跳转
                    showLoadingDialog();
                    mPresenter.postImperfect(token, id);

                }
            }
        }

        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // views in it and throws if they are missing.
        setBaseContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        this.setTvTitle(getResources().getString(R.string.login));

        //设置状态栏颜色 状态栏沉浸
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarAlpha(0).init();
        // Anchors the login button so the layout keeps it above the soft keyboard with no gap; the
        // popup listener does nothing.
        loginRl.setAnchor(tvLogin);
        loginRl.setPopupListener(popup -> {
        });
        //距离键盘间距
        loginRl.setMarginKeyboard(0);


        // The English-only label is visible only when the stored language type is exactly "en".
        if (TextUtils.equals(Store.getLanguageType(this), "en")) {
            tvEnglish.setVisibility(View.VISIBLE);
        } else {
            tvEnglish.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.login_tv_login,
            R.id.login_tv_register_immediately, R.id.login_tv_disclaimer, R.id.login_tv_privacy,
            R.id.login_tv_one_click_login, R.id.login_tv_psychological_counseling,
            R.id.login_tv_forget_pwd, R.id.login_ll_QQ_login, R.id.login_ll_weChat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_login:
                // The checks run in order: empty phone, phone that fails the simple mobile
                // pattern, empty password, password under 6 characters, agreement box unticked.
                // The first one that fails shows a toast and returns without posting anything.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong(edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
                    ToastUtils.showLong(edtPwd.getHint().toString());
                    return;
                }

                if (edtPwd.getText().toString().length() < 6) {
                    showToast(getResources().getString(R.string.please_enter_6_12_digits_or_english_letters));
                    return;
                }

                if (!cbxAgree.isChecked()) {
                    showToast("请勾选下方的登录即同意示例应用《隐私政策》和《服务协议》");
                    return;
                }

                // The dialog opened here stays open through the whole success chain; returnLogin
                // closes it only on failure.
                showLoadingDialog();
                mPresenter.postLogin(edtPhone.getText().toString().trim(),
                        edtPwd.getText().toString().trim());


                break;


            case R.id.login_tv_register_immediately:
                mIntent = new Intent(this, RegisterActivity.class);
                startActivity(mIntent);
                // Finishing here means Back from the register screen does not come back to this
                // login screen.
                finish();

                break;
            case R.id.login_tv_disclaimer:
                //免责声明
                mIntent = new Intent(this, NoFunctionActivity.class);
                mIntent.putExtra("title", getResources().getString(R.string.service_agreement));
                startActivity(mIntent);
                break;
            case R.id.login_tv_privacy:
                //隐私政策
                mIntent = new Intent(this, NoFunctionActivity.class);
                mIntent.putExtra("title", getResources().getString(R.string.privacy_policy));
                startActivity(mIntent);
                break;
            case R.id.login_tv_one_click_login:
                //一键登录
                mIntent = new Intent(this, LoginTypeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.login_tv_psychological_counseling:
                //心理咨询
                mIntent = new Intent(this, LoginActivity.class);
                startActivity(mIntent);
                finish();
                OrmosiaManager.getInstance().removeActivity(this);

                break;
            case R.id.login_tv_forget_pwd:
                //忘记密码
                mIntent = new Intent(this, ResetPwdActivity.class);
                startActivity(mIntent);
                break;
            case R.id.login_ll_QQ_login:
                //QQ第三方登录
                loginType = "qqLogin";
                // Any still-valid session is logged out so the QQ auth always runs again; the
                // result arrives in loginListener through onActivityResult.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                if (mTencent.isSessionValid()) {
                    mTencent.logout(this);
                }
                mTencent.login(this, "all", loginListener);

                break;
            case R.id.login_ll_weChat_login:
                //微信第三方登录
                loginType = "wxLogin";
                wxLogin();
                break;
            default:
                break;
        }

    }

    /**
     * Stops with a toast if WeChat is not installed; otherwise it sends a SendAuth request through
     * the application-wide API object. The reply is not handled in this method.
     */
    public void wxLogin() {
        boolean installed = WelcomeApplication.mWxApi.isWXAppInstalled();
        if (!installed) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），
        //建议第三方带上该参数，可设置为简单的随机数加session进行校验
        req.state = "com.lht.bridge.session";
        WelcomeApplication.mWxApi.sendReq(req);
    }


    @Override
    public void returnLogin(LoginBean loginBean) {
        ToastUtils.showLong(loginBean.getMsg());
        if (loginBean != null && loginBean.getCode() == 200) {
            LoadingDialog.showDialogForLoading(LoginActivity.this);
            initMiMcAccount(loginBean);
        } else {
            closeLoadingDialog();
        }

    }

    @Override
    public void returnImperfect(ImperfectBean imperfectBean) {
        if (imperfectBean != null && imperfectBean.getCode() == 200) {
            int var = imperfectBean.getData().getVar();
            if (var == -1) {
                mIntent = new Intent(this, MainActivity.class);
            } else {
                mIntent = new Intent(this, PerfectInformationActivity.class);
                mIntent.putExtra("whereFrom", initParams(var));
            }
            startActivity(mIntent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);

        } else {
            showToast(imperfectBean.getMsg());
        }
        closeLoadingDialog();
    }


    private void handleMain() {
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread. It opens MainActivity 2000 ms later with a
        // slide-in animation.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mIntent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
                OrmosiaManager.getInstance().removeActivity(LoginActivity.this);
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
            }
        };
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void returnQQLogin(ThirdLoginBean thirdLoginBean) {
        if (thirdLoginBean != null && thirdLoginBean.getCode() == 200) {
            showToast("QQ第三方登录成功");
            String unionId = uniqueCode;
            if (thirdLoginBean.getData().getType() == 0) {
                closeLoadingDialog();
                mIntent = new Intent(this, MobileBindActivity.class);
                mIntent.putExtra("openId", unionId);
                mIntent.putExtra("in", thirdLoginBean.getData().getIn());
                startActivity(mIntent);

            } else {
                initThirdJMessageLogin(thirdLoginBean);
            }
        } else {
            closeLoadingDialog();
            showToast(thirdLoginBean.getMsg());
        }
    }

    @Override
    public void returnWeChatLogin(ThirdLoginBean thirdLoginBean) {
        if (thirdLoginBean != null && thirdLoginBean.getCode() == 200) {
            showToast("微信第三方登录成功");
            mIntent = new Intent(this, MobileBindActivity.class);
            mIntent.putExtra("openId", (String) null);
            mIntent.putExtra("in", thirdLoginBean.getData().getIn());
            startActivity(mIntent);
            finish();
        } else {
            showToast(thirdLoginBean.getMsg());
        }

    }

    /**
     * With no network, or with an empty username, this closes the dialog and stops. Otherwise it
     * logs the MIMC user in with SSO (when one is created), binds the alias and saves the record
     * that onCreate's auto-login reads later, then posts the profile check. A failed alias check
     * does not stop the steps after it.
     */
    public void initMiMcAccount(LoginBean loginBean) {
        String account = loginBean.getData().getUsername();
        boolean hasNet = NetWorkUtils.isNetwork(this);

        if (!hasNet) {
            showToast(getContext().getString(R.string.network_unavailable));
            closeLoadingDialog();
            return;
        } else if (TextUtils.isEmpty(account)) {
            closeLoadingDialog();
        } else {
            MIMCUser user = UserManager.getInstance().newMIMCUser(account);
            if (user != null) {
                user.enableSSO(true);
                user.login();
            }
            setAlias(account);
            SpUtils.saveLoginRecordLand(this, loginBean);

            mPresenter.postImperfect(loginBean.getData().getToken(), loginBean.getData().getId());
        }
    }

    /**
     * Copies token, username, id, head and WXid from the nested QQ result into a new LoginBean, so
     * initMiMcAccount can handle it the same way as a password login.
     */
    public void initThirdJMessageLogin(ThirdLoginBean thirdLoginBean) {

        mLoginBean = new LoginBean();
        mLoginDataBean = new LoginBean.DataBean();

        mLoginDataBean.setToken(thirdLoginBean.getData().getData().getToken());
        mLoginDataBean.setUsername(thirdLoginBean.getData().getData().getUsername());
        mLoginDataBean.setId(thirdLoginBean.getData().getData().getId());
        mLoginDataBean.setHead(thirdLoginBean.getData().getData().getHead());
        mLoginDataBean.setWXid(thirdLoginBean.getData().getData().getWXid());

        mLoginBean.setData(mLoginDataBean);

        initMiMcAccount(mLoginBean);
    }

    /**
     * An empty alias, or one that Utils.isValidTagAndAlias rejects, gives a toast and closes the
     * dialog. The method returns nothing, so its caller carries on either way.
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


    /**
     * onComplete: a missing "openid" gives an empty string through optString, while a missing
     * "access_token" or "expires_in" throws JSONException. That exception is caught, so those
     * fields keep their earlier values.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            JSONObject response = (JSONObject) o;
            Log.e("onComplete", response.optString("openid"));
            uniqueCode = response.optString("openid");

            try {
                qqToken = ((JSONObject) o).getString("access_token");
                //到期时间
                expires_in = ((JSONObject) o).getString("expires_in");


            } catch (JSONException e) {
                e.printStackTrace();
            }

            //再次设置【关键】
            QQToken qqSession = mTencent.getQQToken();
            mTencent.setOpenId(uniqueCode);
            mTencent.setAccessToken(qqToken, expires_in);

            showLoadingDialog();
            // Posts the access token with an empty second argument; the reply comes back in
            // returnQQLogin.
            mPresenter.postQQLogin(qqSession.getAccessToken(), "");

        }

        @Override
        public void onError(UiError uiError) {

            Log.e("errorMessage", uiError.errorMessage);
            Log.e("errorDetail", uiError.errorDetail);
            Log.e("errorCode", uiError.errorCode + "");

        }

        @Override
        public void onCancel() {
            showToast("取消了QQ第三方登录");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //QQ登录回调的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            // Only the two QQ request codes are passed to the Tencent SDK, which reports to
            // loginListener; super still gets every result.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    /**
     * Maps var 0 to 4 onto nickname, head, gender, birthday and habitation; any other value falls
     * back to "nickname" (for example, 4 gives "habitation" and 7 gives "nickname").
     */
    public String initParams(int var) {
        String whereFrom = "nickname";

        switch (var) {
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
            default:
        }


        return whereFrom;
    }


}
