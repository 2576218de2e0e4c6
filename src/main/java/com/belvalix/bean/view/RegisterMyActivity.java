/*
 * Drives a sign-up screen that registers with a phone number, an SMS code and a password, and also
 * offers QQ and WeChat sign-in. Each bound click goes through SingleClickAspect, which runs
 * onViewClickedBody via OnViewClickedClosure; that body checks the inputs and asks
 * RegisterPresenter for an SMS code, a registration or a QQ login. The presenter answers through
 * the return* callbacks. A successful account then moves through initMiMcAccount, a JPush alias
 * set on mHandler and postImperfect, whose answer opens MainActivity or BasicDataActivity.
 * mLoginBean must be set before the alias callback runs, and uniqueCode from the QQ listener is
 * read later by returnQQLogin.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.chat.common.NetWorkUtils;
import com.belvalix.bean.chat.common.UserManager;
import com.belvalix.bean.contract.RegisterContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.ThirdLoginBean;
import com.belvalix.bean.presenter.RegisterPresenter;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 注册activity
 */

public class RegisterMyActivity extends BaseMyActivity implements RegisterContract.View {
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.register_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.register_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.register_edt_phone)
    EditText edtPhone;
    @BindView(R.id.register_edt_pwd)
    EditText edtPwd;
    @BindView(R.id.register_tv_phone)
    TextView tvPhone;
    @BindView(R.id.register_tv_verification_code)
    TextView tvVerificationCode;
    /**
     * Filled from the QQ authorization response and passed, with uniqueCode, to the tencent
     * instance.
     */
    String expires_in;
    String token;
    //触发QQ登录成功后得到的用户唯一标识
    String uniqueCode;
    /**
     * Created in onCreate; every server request here goes through it, and its answers come back
     * through the RegisterContract.View methods below.
     */
    private RegisterPresenter mPresenter;
    /**
     * Countdown for the SMS button, created on each successful SMS request and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * Reused by several navigation paths; each path assigns a new Intent before starting it.
     */
    private Intent intent;
    /**
     * Channel name read from manifest meta-data in onCreate and sent with every registration
     * request.
     */
    private String app_version;

    // jpush
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Set by returnRegister or initThirdJMessageLogin before the alias is requested;
     * mAliasCallback saves it and reads its token and id, so it must not be null when that
     * callback reports success.
     */
    private LoginBean mLoginBean;

    // 单击防抖切面的连接点
    private static JoinPoint.StaticPart viewClickedStaticPart;

    static {
        // Builds the static join-point part once, when the class loads, so it exists before any
        // click.
        initStaticParts();
    }

    private static void initStaticParts() {
        // The static part describes the execution of onViewClicked(View view) returning void, so
        // the aspect receives a join point with that signature.
        Factory factory = new Factory("RegisterMyActivity.java", RegisterMyActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.RegisterMyActivity", "android.view.View", "view", "", "void"), 173);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView so that the bound fields and the @OnClick
        // handler can find their views.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        //设置返回按钮图标
        setIvBack();
        //设置标题
        setTvTitle(getResources().getString(R.string.register));
        //状态栏
        ImmersionBar.with(this).statusBarAlpha(0.30f).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
        // Must exist before any click, since every click case that talks to the server uses it.
        mPresenter = new RegisterPresenter(this);
        // Any edit of the phone field hides tvPhone, the label returnRegister shows when the phone
        // number already exists.
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvPhone.setVisibility(View.GONE);
            }
        });
        // Likewise, editing the code hides tvVerificationCode, which returnRegister shows when the
        // server message is 失败.
        edtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvVerificationCode.setVisibility(View.GONE);
            }
        });

        // Runs in onCreate so app_version is set before initJMessageRegister sends it.
        testMultiChannelPackaging();


    }

    //设置标题
    private void setTvTitle(String title) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(title);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    //设置titlebar图标
    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new BackClickListener(this));
    }

    /**
     * The real click handling, reached only through OnViewClickedClosure.run; it is static and
     * gets the activity as a parameter, so each member access goes through activity. Each check
     * that fails shows a toast and returns before any loading dialog is opened.
     */
    static final void onViewClickedBody(RegisterMyActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.register_tv_get_verification_code:
                //获取验证码
                //判断电话号码是否填写
                if (TextUtils.isEmpty(activity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, activity.edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(activity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, "请输入正确的手机号");
                    return;
                }
                // The dialog opened here is closed by returnSms whatever the result.
                activity.showLoadingDialog();
                activity.mPresenter.postSms(activity.edtPhone.getText().toString().trim());

                break;

            // Checks run in the order phone, phone format, code, password, password length, and
            // only the first failure is reported; for example a valid phone and code with password
            // abc12 fail only the length check.
            case R.id.register_tv_register:
                if (TextUtils.isEmpty(activity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, activity.edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(activity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, "请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(activity.edtVerificationCode.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, activity.edtVerificationCode.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(activity.edtPwd.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, activity.edtPwd.getHint().toString());
                    return;
                }
                // The length counts the trimmed text: "  abcde " trims to 5 characters and is
                // rejected.
                if (activity.edtPwd.getText().toString().trim().length()<6){
                    activity.showToast(activity.getResources().getString(R.string.please_enter_6_12_digits_or_english_letters));
                    return;
                }

                // On success the dialog stays open while registration, MIMC login and alias
                // setting follow, and the step that ends that chain closes it.
                activity.showLoadingDialog();
                activity.initJMessageRegister();


                break;
            // This path calls OrmosiaManager.clear() before finishing, while the psychology-login
            // path below only removes this activity.
            case R.id.register_tv_login:
                //登录
                activity.goActivity(SimplifyLoginActivity.class);
                OrmosiaManager.getInstance().clear();
                activity.finish();
                break;

            case R.id.register_tv_psychology_login:
                //心理教育登录
                activity.intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(activity.intent);
                activity.finish();
                OrmosiaManager.getInstance().removeActivity(activity);
                break;

            // Both document links open NoFunctionActivity and differ only in the title extra.
            case R.id.register_tv_disclaimer:
                activity.intent = new Intent(activity, NoFunctionActivity.class);
                activity.intent.putExtra("title", "服务协议");
                activity.startActivity(activity.intent);
                break;
            case R.id.register_tv_privacy:
                activity.intent = new Intent(activity, NoFunctionActivity.class);
                activity.intent.putExtra("title", "隐私政策");
                activity.startActivity(activity.intent);
                break;

            // A new Tencent instance is made on each click; its result reaches loginListener,
            // either directly or through onActivityResult.
            case R.id.register_ll_QQ_login:
                //QQ登录
                activity.tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        activity.getApplicationContext());
                // An existing valid session is logged out first, so login asks for a new
                // authorization.
                if (activity.tencent.isSessionValid()) {
                    activity.tencent.logout(activity);
                }
                activity.tencent.login(activity, "all", activity.loginListener);
                break;
            case R.id.register_ll_weChat_login:
                //微信登录
                activity.wxLogin();
                break;

        }
    }

    /**
     * @param view 获取验证码（注册） 微信登录 qq登陆 注册（心理登陆）  确定（协议）
     */
    @OnClick({R.id.register_ll_QQ_login,R.id.register_ll_weChat_login,R.id.register_tv_disclaimer,R.id.register_tv_get_verification_code,
            R.id.register_tv_login,R.id.register_tv_privacy,R.id.register_tv_psychology_login,
            R.id.register_tv_register})
    public void onViewClicked(View view) {
        // Builds a join point for this call and gives the aspect a closure holding this, view and
        // the join point; aroundJoinPoint decides whether and when the closure's run, and so
        // onViewClickedBody, is called.
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new OnViewClickedClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    /**
     * Receives QQ authorization results both from tencent.login and from onActivityResult.
     */
    private IUiListener loginListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            // optString does not throw on a missing openid, while getString below does.
            JSONObject object = (JSONObject) response;
            Log.e("onComplete", object.optString("openid"));
            uniqueCode=object.optString("openid");
            // If getString throws, token and expires_in keep whatever values they held before,
            // which are null on the first attempt.
            try {
                token = ((JSONObject) response).getString("access_token");
                expires_in = ((JSONObject) response).getString("expires_in");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // tencent was created by the QQ click case; openid and token are stored on it before
            // postQQLogin, whose answer arrives in returnQQLogin.
            QQToken qqToken = tencent.getQQToken();
            tencent.setOpenId(uniqueCode);
            tencent.setAccessToken(token, expires_in);
            showLoadingDialog();
            mPresenter.postQQLogin(qqToken.getAccessToken(),"");
        }

        @Override
        public void onError(UiError uiError) {
            // Errors are only logged; no loading dialog is open yet, since it is shown only in
            // onComplete.
            Log.e("errorMessage", uiError.errorMessage);
            Log.e("errorDetail", uiError.errorDetail);
            Log.e("errorCode", uiError.errorCode + "");
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Null until the QQ click case creates it, and onComplete dereferences it.
     */
    private Tencent tencent;

    /**
     * Without the WeChat client it shows a toast and returns before any request is built.
     */
    public void wxLogin() {
        if (!WelcomeApplication.mWxApi.isWXAppInstalled()) {
            showToast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }
        // The request asks for the snsapi_userinfo scope with a fixed state string, sent through
        // the shared WelcomeApplication.mWxApi.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.lht.bridge.session";
        WelcomeApplication.mWxApi.sendReq(req);
    }

    /**
     * Only the two Tencent request codes are forwarded to loginListener; super still runs for
     * every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ登录 / 应用宝 的请求码
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the trimmed phone, code and password plus the channel in app_version; the answer comes
     * back through returnRegister.
     */
    public void initJMessageRegister() {
        final String trim = edtPhone.getText().toString().trim();

        mPresenter.postRegister(trim
                , edtVerificationCode.getText().toString().trim(), edtPwd.getText().toString().trim(),app_version);
    }
    //初始化mimc用户
    public void initMiMcAccount(LoginBean loginBean) {
        // loginBean.getData() must be non-null; returnRegister checks it and
        // initThirdJMessageLogin builds it. The trimmed username serves as both the MIMC account
        // and the push alias.
        String appAccount = loginBean.getData().getUsername().trim();
        // Without a network it closes the loading dialog and stops before any login.
        if (!NetWorkUtils.isNetwork(RegisterMyActivity.this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            closeLoadingDialog();
            return;
        }
        if (!TextUtils.isEmpty(appAccount)) {
            MIMCUser mimcUser = UserManager.getInstance().newMIMCUser(appAccount);
            if (mimcUser != null) {
                // Login is skipped when the user is already ONLINE, so a repeated call does not
                // log in twice.
                if (mimcUser.getOnlineStatus() != MIMCConstant.OnlineStatus.ONLINE) {
                    mimcUser.login();
                }
                // Push is resumed if it was stopped, so JPush can accept the alias set next.
                if (JPushInterface.isPushStopped(RegisterMyActivity.this)) {
                    JPushInterface.resumePush(RegisterMyActivity.this);
                }
                setAlias(appAccount);
            }
        }
    }

    /**
     * Counts 60000 ms in 1000 ms steps; each tick relabels the button and onFinish restores it.
     */
    public void startTimer() {
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * An inner class, so it writes to the activity's tvGetVerificationCode directly.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting clickable false on every tick keeps the button disabled for the whole
            // countdown; integer division shows 45300 ms left as 45s.
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void returnRegister(LoginBean loginBean) {
        ToastUtils.showShortToast(this, loginBean.getMsg());
        if (loginBean != null && loginBean.getCode() == 200) {
            mLoginBean = loginBean;
            tvPhone.setVisibility(View.GONE);
            tvVerificationCode.setVisibility(View.GONE);
            if (loginBean.getData() != null) {
                initMiMcAccount(loginBean);
            }

        } else {
            // On failure the server message picks the label: 手机号已经存在 shows tvPhone and 失败 shows
            // tvVerificationCode; any other message hides both before the dialog closes.
            if (TextUtils.equals(loginBean.getMsg(), "手机号已经存在")) {
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            if (TextUtils.equals(loginBean.getMsg(), "失败")) {
                tvVerificationCode.setVisibility(View.VISIBLE);
            } else {
                tvVerificationCode.setVisibility(View.GONE);
            }
            closeLoadingDialog();
        }
    }

    @Override
    public void returnSms(BaseBean baseBean) {
        // Only code 200 starts the countdown; the dialog closes in both cases.
        ToastUtils.showShortToast(this, baseBean.getMsg());
        if (baseBean != null && baseBean.getCode() == 200) {
            startTimer();
        }
        closeLoadingDialog();
    }

    @Override
    public void returnQQLogin(ThirdLoginBean thirdLoginBean) {
        // The openid comes from uniqueCode, which loginListener set before postQQLogin was sent.
        if (thirdLoginBean != null && thirdLoginBean.getCode() == 200) {
            showToast("QQ第三方登录成功");
            String qqUniqueCode=uniqueCode;
            // Type 0 opens MobileBindMyActivity with the openid and the in value; any other type
            // turns the data into a LoginBean and continues with the MIMC and alias steps.
            if (thirdLoginBean.getData().getType() == 0) {
                closeLoadingDialog();
                intent = new Intent(this, MobileBindMyActivity.class);
                intent.putExtra("openId", qqUniqueCode);
                intent.putExtra("in", thirdLoginBean.getData().getIn());
                startActivity(intent);
            } else {
                initThirdJMessageLogin(thirdLoginBean);
            }
            // finish() runs after either branch.
            finish();
        }else {
            closeLoadingDialog();
            showToast(thirdLoginBean.getMsg());
        }
    }

    @Override
    public void returnImperfect(ImperfectBean imperfectBean) {
        // Code 200 ends this screen; any other code only shows the message, and the dialog closes
        // in both cases.
        ToastUtils.showShortToast(this, imperfectBean.getMsg());
        if (imperfectBean != null && imperfectBean.getCode() == 200) {
            //信息已完善 不需要补全信息 直接进入主页
            int var = imperfectBean.getData().getVar();
            //-1主页 0用户昵称 1头像 2性别 3生日 4地区居住
            if (var==-1){
                //主页
                intent = new Intent(this, MainActivity.class);
            }else {
                //不为-1 需要完善信息
                intent = new Intent(this, BasicDataActivity.class);
                // var -1 opens MainActivity, and any other value opens BasicDataActivity with
                // whereFrom from initParams; for example var 3 gives birthday.
                intent.putExtra("whereFrom",initParams(var));
            }
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(RegisterMyActivity.this);
        }
        closeLoadingDialog();
    }

    //登录成功后，初始化Java-sdk
    public void initThirdJMessageLogin(ThirdLoginBean thirdLoginBean) {
        // Copies token, username, id, head and WXid from the nested data into a new LoginBean. It
        // is stored in mLoginBean before initMiMcAccount so mAliasCallback can read it.
        mLoginBean = new LoginBean();
        LoginBean.DataBean dataBean = new LoginBean.DataBean();
        dataBean.setToken(thirdLoginBean.getData().getData().getToken());
        dataBean.setUsername(thirdLoginBean.getData().getData().getUsername());
        dataBean.setId(thirdLoginBean.getData().getData().getId());
        dataBean.setHead(thirdLoginBean.getData().getData().getHead());
        dataBean.setWXid(thirdLoginBean.getData().getData().getWXid());
        // initMiMcAccount reads getData(), so the data must be set first.
        mLoginBean.setData(dataBean);
        initMiMcAccount(mLoginBean);

    }

    /**
     * 别名
     *
     * @param username
     */
    private void setAlias(String username) {
        // Both rejections close the loading dialog, since the chain ends there.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShortToast(this, "设置的别名为空");
            closeLoadingDialog();
            return;
        }
        if (!Utils.isValidTagAndAlias(username)) {
            ToastUtils.showShortToast(this, "无效的别名");
            closeLoadingDialog();
            return;
        }
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, username));
    }

    /**
     * Handles only MSG_SET_ALIAS, with the alias string in msg.obj. The first attempt and the
     * delayed retry both arrive here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Passes null for the tags; the result arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
            }
        }
    };

    /**
     * Decides what follows the alias request: code 0 continues the sign-in chain, 6002 schedules a
     * retry, and any other code ends it with a toast.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    // mLoginBean is saved through SpUtils before postImperfect; its answer arrives
                    // in returnImperfect, which opens the next screen.
                    SpUtils.saveLoginRecordLand(RegisterMyActivity.this, mLoginBean);
                    // 请求完善信息接口
                    mPresenter.postImperfect(mLoginBean.getData().getToken(), mLoginBean.getData().getId());

                    break;
                // The dialog closes now and the same alias is sent again after 60,000 ms; on
                // success that retry continues the chain.
                case 6002:
                    closeLoadingDialog();
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    closeLoadingDialog();
                    ToastUtils.showShortToast(RegisterMyActivity.this,"设置别名失败："+code+"失败原因："+tags);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops onTick and onFinish from touching views after
        // destruction.
        if (time != null) {
            time.cancel();
            time = null;
        }
        // Removes every pending handler message, including a delayed alias retry, before
        // super.onDestroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * 本方法重写原因为：解决输入时点击Edittext以外的地方使软键盘隐藏的问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_DOWN it hides the keyboard if the touch falls outside the focused EditText,
        // then dispatches the event as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The keyboard check runs only for ACTION_DOWN, and the event is then dispatched as
            // usual.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only when the window did not consume the event.
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; a null or any other view returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make a touch exactly on an edge count as outside. For a box at
            // left 40, top 300, 600 by 120, a touch at x 100, y 350 keeps the keyboard, while y
            // 450 (below bottom 420) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the ATMAN_CHANNEL entry of the application's manifest meta-data into app_version.
     */
    public void testMultiChannelPackaging(){
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is required for appInfo.metaData to be filled.
            appInfo = getContext().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app_version=appInfo.metaData.getString("ATMAN_CHANNEL");
        LogUtils.i("我试试看吧当前是什么",app_version+"=========");

    }

    /**
     * Maps var to the whereFrom key: 1 to 4 give head, gender, birthday and habitation, while 0
     * and any value outside 1 to 4 give nickname; for example 2 gives gender.
     */
    public String initParams(int var){
        String data="nickname";
        switch (var){
            case 0:
                //用户名 默认
                data="nickname";
                break;
            case 1:
                data="head";
                break;
            case 2:
                data="gender";
                break;
            case 3:
                data="birthday";
                break;
            case 4:
                data="habitation";
                break;

        }
        return data;

    }

    // 不声明受检异常地重新抛出任意异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }


}
