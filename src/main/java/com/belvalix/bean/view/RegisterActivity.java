/*
 * Runs the phone-number sign-up screen and its QQ and WeChat sign-in buttons, and leaves all
 * network work to RegisterPresenter, whose answers come back through the RegisterContract.View
 * callbacks. Registration goes in order: onViewClicked checks the fields, initJMessageRegister
 * posts them with the channel name read in onCreate, and returnRegister hands a successful result
 * to initMiMcAccount. initMiMcAccount binds a push alias, saves the login and calls postImperfect,
 * and returnImperfect then picks the next screen. QQ sign-in runs loginListener, then postQQLogin,
 * then returnQQLogin, which either opens phone binding or reuses initMiMcAccount. A successful SMS
 * send starts a 60-second TimeCount that locks the send button.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.contract.RegisterContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.presenter.RegisterPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of RegisterContract, so RegisterPresenter calls the return* methods below
 * when its requests finish.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.register_edt_phone)
    EditText edtPhone;
    @BindView(R.id.register_tv_phone)
    TextView tvPhone;
    @BindView(R.id.register_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.register_tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.register_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.register_edt_pwd)
    EditText edtPwd;

    /**
     * Created in onCreate after the views are bound; every click handler and listener sends its
     * requests through this presenter.
     */
    private RegisterPresenter mPresenter;

    /**
     * Set by returnRegister on success, or rebuilt from the QQ result in initThirdJMessageLogin
     * before the shared alias and save path runs.
     */
    private LoginBean mLoginBean;

    /**
     * Reused by every navigation branch; each branch replaces it before calling startActivity.
     */
    private Intent intent;
    /**
     * Replaced on each QQ button tap; loginListener reads it later, so a QQ result can only be
     * handled after that tap has set it.
     */
    private Tencent tencent;
    String token;
    /**
     * The QQ openid from loginListener; returnQQLogin passes it to the phone-binding screen as
     * "openId".
     */
    String uniqueCode;
    String expires_in;
    private ThirdLoginBean mThirdLoginBean;

    /**
     * Channel name from the manifest meta-data, sent as the last argument of postRegister; it is
     * filled during onCreate, before any register click can happen.
     */
    private String app_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView so the views exist; setIvBack, setTvTitle and the
        // text watchers below all use the bound fields.
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(getResources().getString(R.string.register));

        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        mPresenter = new RegisterPresenter(this);

        // Any edit to the phone number hides the phone error label that returnRegister may have
        // shown.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvPhone.setVisibility(View.GONE);
            }
        });

        // Any edit to the code field hides the code error label, in the same way as the phone
        // watcher.
        edtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvVerificationCode.setVisibility(View.GONE);
            }
        });

        // Running this in onCreate fills app_version before initJMessageRegister can read it.
        testMultiChannelPackaging();//找出当前下载的是哪个渠道包
    }

    private void setTvTitle(String title) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(title);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // The back arrow only finishes this screen and starts nothing else.
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles all eight click targets and branches on the view id. Each check in a branch returns
     * at the first failure, so only one toast shows per tap.
     */
    @OnClick({R.id.register_tv_register, R.id.register_tv_login, R.id.register_ll_QQ_login,
            R.id.register_ll_weChat_login, R.id.register_tv_disclaimer, R.id.register_tv_privacy,
            R.id.register_tv_get_verification_code, R.id.register_tv_psychology_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv_register://去注册
                // An empty field shows its own hint text as the toast, so changing a layout hint
                // also changes this message.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong(edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtVerificationCode.getText().toString().trim())) {
                    ToastUtils.showLong(edtVerificationCode.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
                    ToastUtils.showLong(edtPwd.getHint().toString());
                    return;
                }
                // Only the minimum is checked here: a trimmed password of 5 characters is rejected
                // and one of 6 passes.
                if (edtPwd.getText().toString().trim().length() < 6) {
                    showToast(getResources().getString(R.string.please_enter_6_12_digits_or_english_letters));
                    return;
                }
                // The dialog stays open until returnRegister fails, or the chain that starts in
                // initMiMcAccount closes it.
                showLoadingDialog();
                initJMessageRegister();
                break;
            case R.id.register_tv_login://切换登录
                goActivity(SimplifyLoginActivity.class);
                OrmosiaManager.getInstance().clear();
                finish();
                break;
            case R.id.register_tv_psychology_login://切换到心里测试
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                // Removed from OrmosiaManager after finish, whereas the login branch above calls
                // clear on it instead.
                OrmosiaManager.getInstance().removeActivity(this);//销毁栈内Activity
                break;
            case R.id.register_tv_disclaimer://服务协议
                intent = new Intent(this, NoFunctionActivity.class);
                // Both agreement links open the same NoFunctionActivity and differ only in the
                // "title" extra.
                intent.putExtra("title", "服务协议");
                startActivity(intent);
                break;
            case R.id.register_tv_privacy://隐私政策
                intent = new Intent(this, NoFunctionActivity.class);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.register_ll_QQ_login:
                // A new instance is made for each tap. A session that is still valid is logged out
                // first, so the login below starts without the old token.
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                if (tencent.isSessionValid()) {
                    tencent.logout(this);
                }
                // The result comes back through onActivityResult, which forwards it to
                // loginListener.
                tencent.login(this, "all", loginListener);
                break;
            case R.id.register_ll_weChat_login:
                wxLogin();
                break;
            case R.id.register_tv_get_verification_code:
                // Sending a code needs only a valid phone number. The code and password fields are
                // not checked on this path.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong(edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // The loading dialog is closed by returnSms whatever the result.
                mPresenter.postSms(edtPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Receives the QQ authorisation result and forwards the token to the backend.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject jo = (JSONObject) response;
            Log.e("onComplete", jo.optString("openid"));
            // optString does not throw on a missing key, but the two getString calls below do.
            uniqueCode = jo.optString("openid");

            // If either key is missing, the exception is only printed, the fields keep their
            // earlier values, and the flow still goes on to the backend call.
            try {
                token = ((JSONObject) response).getString("access_token");
                expires_in = ((JSONObject) response).getString("expires_in");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QQToken mQQToken = tencent.getQQToken();
            tencent.setOpenId(uniqueCode);
            // Puts the openid and token received here into the Tencent instance before the
            // presenter call reads the access token back from its QQToken.
            tencent.setAccessToken(token, expires_in);
            showLoadingDialog();
            //调第三方登录接口，把access_token传给后台
            mPresenter.postQQLogin(mQQToken.getAccessToken(), "");
        }

        // Only logs the error. No loading dialog is open at this point, because onComplete is the
        // only place that shows one.
        @Override
        public void onError(UiError uiError) {
            Log.e("errorMessage", uiError.errorMessage);
            Log.e("errorDetail", uiError.errorDetail);
            Log.e("errorCode", uiError.errorCode + "");
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Checks the WeChat client through the app-wide API and shows a toast instead of sending if it
     * is missing. Otherwise it sends a SendAuth request with the userinfo scope, and no answer is
     * handled in this class.
     */
    public void wxLogin() {
        if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {//判断是否安装了微信客户端
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.lht.bridge.session"; //用于保持请求和回调的状态,授权请求后原样带回给第三方。
        WelcomeApplication.mWxApi.sendReq(req);
    }

    /**
     * Only these two request codes go to Tencent, which then calls loginListener. Every result
     * also reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ登录的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交注册
     */
    public void initJMessageRegister() {
        // The phone number doubles as the username. The password is trimmed before sending, so
        // leading and trailing spaces are dropped from what is registered.
        String username = edtPhone.getText().toString().trim();
        mPresenter.postRegister(username, edtVerificationCode.getText().toString().trim(),
                edtPwd.getText().toString().trim(), app_version);
    }

    /**
     * 检查网络并设置推送别名
     *
     * @param bean
     */
    public void initMiMcAccount(LoginBean bean) {
        // Shared by the register and QQ paths. Callers make sure getData() is non-null;
        // returnRegister checks it, and initThirdJMessageLogin always sets it.
        String username = bean.getData().getUsername().trim();
        // With no network, the dialog closes here and nothing is saved or sent.
        if (!NetWorkUtils.isNetwork(this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            closeLoadingDialog();
            return;
        }
        if (!TextUtils.isEmpty(username)) {
            // setAlias closes the dialog on a bad alias, but the save and postImperfect below
            // still run afterwards.
            setAlias(username);
            SpUtils.saveLoginRecordLand(this, bean);
            // The answer arrives in returnImperfect, which decides where to go next and closes the
            // dialog.
            mPresenter.postImperfect(bean.getData().getToken(), bean.getData().getId());
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private TimeCount time;

    /**
     * Each call makes a new timer: 60000 ms in total, ticking every 1000 ms.
     */
    public void startTimer() {
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();
    }

    /**
     * An inner, non-static class, so the ticks can update the activity's send button directly.
     */
    class TimeCount extends CountDownTimer {
        //第一个参数为总毫秒数，第二个参数为onTick调用间隔。比如想要60秒结束，一秒回调一次onTick，这里就应该填写 60*1000和1000
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //计时完毕时触发
            // Puts back the button's original label and lets it be tapped again.
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            // Integer division drops the fraction, so 59500 ms left shows as "59s".
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 注册调接口返回结果
     */
    @Override
    public void returnRegister(LoginBean bean) {
        // Code 200 counts as success. On failure, which error label shows depends on exact matches
        // of the server message text, and the dialog is closed at once.
        ToastUtils.showLong(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            mLoginBean = bean;

            // Clears any error labels left from an earlier failed attempt before going on.
            tvPhone.setVisibility(View.GONE);
            tvVerificationCode.setVisibility(View.GONE);

            //注册成功后，设置推送别名
            if (bean.getData() != null) {
                initMiMcAccount(bean);
            }
        } else {
            // Only the exact phone-exists message shows the phone label; any other failure hides
            // it.
            if (TextUtils.equals(bean.getMsg(), "手机号已经存在")) {
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            if (TextUtils.equals(bean.getMsg(), "失败")) {
                tvVerificationCode.setVisibility(View.VISIBLE);
            } else {
                tvVerificationCode.setVisibility(View.GONE);
            }
            closeLoadingDialog();
        }
    }

    /**
     * 发送短信返回
     */
    @Override
    public void returnSms(BaseBean bean) {
        // The countdown starts only on code 200. The dialog closes whether the send succeeded or
        // failed.
        ToastUtils.showLong(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            startTimer();
        }
        closeLoadingDialog();
    }

    /**
     * On success, data type 0 opens MobileBindActivity with the saved openid and the "in" value.
     * Any other type goes through initThirdJMessageLogin. Both success branches then finish this
     * screen.
     */
    @Override
    public void returnQQLogin(ThirdLoginBean bean) {
        if (bean != null && bean.getCode() == 200) {
            showToast("QQ第三方登录成功");
            String mUniqueCode = uniqueCode;
            if (bean.getData().getType() == 0) {
                closeLoadingDialog();
                intent = new Intent(this, MobileBindActivity.class);
                intent.putExtra("openId", mUniqueCode);
                intent.putExtra("in", bean.getData().getIn());
                startActivity(intent);
            } else {
                initThirdJMessageLogin(bean);
            }
            // This runs right after initThirdJMessageLogin has sent its requests, so
            // returnImperfect may still be called on this finishing activity.
            finish();
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    /**
     * A var of -1 opens MainActivity. Any other value opens BasicDataActivity, with initParams
     * turning the index into the field name passed as "whereFrom". The dialog closes on every
     * path.
     */
    @Override
    public void returnImperfect(ImperfectBean bean) {
        ToastUtils.showLong(bean.getMsg());
        if (bean != null && bean.getCode() == 200) {
            int index = bean.getData().getVar();
            if (index == -1) {//说明数据是全的
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, BasicDataActivity.class);
                intent.putExtra("whereFrom", initParams(index));
            }
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);//销毁栈内Activity
        }
        closeLoadingDialog();
    }

    /**
     * 第三方登录后，保存登录信息并设置推送别名
     *
     * @param bean
     */
    public void initThirdJMessageLogin(ThirdLoginBean bean) {
        // Copies token, username, id, head and WXid from the nested QQ result into a new
        // LoginBean, so the same initMiMcAccount path used after registration can handle it.
        mLoginBean = new LoginBean();
        LoginBean.DataBean dataBean = new LoginBean.DataBean();
        dataBean.setToken(bean.getData().getData().getToken());
        dataBean.setUsername(bean.getData().getData().getUsername());
        dataBean.setId(bean.getData().getData().getId());
        dataBean.setHead(bean.getData().getData().getHead());
        dataBean.setWXid(bean.getData().getData().getWXid());
        mLoginBean.setData(dataBean);

        initMiMcAccount(mLoginBean);
    }

    //推送别名设置
    private void setAlias(String alias) {
        // An empty or invalid alias shows a toast and closes the dialog without binding. A valid
        // one is bound through the VIVOPushUtils singleton with the application context.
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
        VIVOPushUtils pushUtils = VIVOPushUtils.getInstance(getApplicationContext());
        pushUtils.bindAlias(alias);
    }

    /**
     * Cancelling here stops onTick and onFinish from touching the views after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    //---------------------------------点击非EditText区域输入法自动隐藏start---------------------------------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, hides the keyboard when a focused EditText exists and the touch lands
        // outside it, then dispatches as usual. Other actions go to the window first and fall back
        // to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // view is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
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

    /**
     * Tests the touch point against the EditText's window rectangle. The bounds are strict, so for
     * left 40 and width 200 (right 240), x = 240 counts as outside and returns true.
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // Returns false when the focus is null or not an EditText, so the keyboard is left alone.
        return false;
    }
    //---------------------------------点击非EditText区域输入法自动隐藏end---------------------------------------------------

    /**
     * 获取当前渠道包渠道名
     */
    public void testMultiChannelPackaging() {
        // Reads the "ATMAN_CHANNEL" entry from the application's manifest meta-data into
        // app_version and logs it.
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getContext().getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String msg = appInfo.metaData.getString("ATMAN_CHANNEL");
        app_version = msg;
        LogUtils.i("我试试看吧当前是什么", msg + "=========");
    }

    /**
     * Maps indexes 0 to 4 to nickname, head, gender, birthday and habitation. Any other index, for
     * example 7, keeps the default "nickname". returnImperfect never passes -1 here.
     */
    public String initParams(int index) {
        String params = "nickname";
        switch (index) {
            case 0:
                params = "nickname";
                break;
            case 1:
                params = "head";
                break;
            case 2:
                params = "gender";
                break;
            case 3:
                params = "birthday";
                break;
            case 4:
                params = "habitation";
                break;
        }
        return params;
    }
}
