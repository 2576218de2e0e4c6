/*
 * Lets a user enter a phone number to bind and asks the presenter to send an SMS code. It then
 * opens the code-entry, status or basic-data screen depending on which presenter callback returns.
 * The title text doubles as mode state: the status link compares the title with string resources
 * to switch between the mobile-bind and bind-account modes, hiding or showing the password row.
 * Clicks go through AspectJ: onViewClicked builds a join point, hands a ViewClickClosure to
 * SingleClickAspect, and the closure calls the static onViewClickedBody. onCreate fixes the order:
 * bind views, read channel metadata, set up the title bar, style the status bar, then read the
 * intent extras and create the presenter.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.contract.MobilePhoneContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.presenter.MobilePhonePresenter;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MobileBindMyActivity extends BaseMyActivity implements MobilePhoneContract.View{

    /**
     * Static descriptor of onViewClicked, built once by the static initializer and reused for the
     * JoinPoint made on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    @BindView(R.id.mobile_bind_edt_phone)
    EditText edtPhone;
    @BindView(R.id.mobile_bind_tv_status)
    TextView tvStatus;
    @BindView(R.id.mobile_bind_ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.mobile_bind_tv_phone)
    TextView tvPhone;
    @BindView(R.id.mobile_bind_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.mobile_bind_tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.mobile_bind_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.mobile_bind_tv_skip)
    TextView tvSkip;
    @BindView(R.id.mobile_bind_edt_pwd)
    EditText edtPwd;
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    private MobilePhonePresenter mPresenter;
    private TimeCount time;
    private Intent intent;
    /**
     * Filled from the launching intent in initData; openId and in are later forwarded to
     * postDirect and to CodeActivity.
     */
    private String openId,in,state;
    /**
     * Set from the ATMAN_CHANNEL meta-data entry by testMultiChannelPackaging and logged there.
     */
    private String app_version;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bind);
        // Binding must follow setContentView so the required views exist, and it must precede
        // initView and initData, which dereference the bound fields.
        ButterKnife.bind(this);
        testMultiChannelPackaging();//渠道包的读取
        initView();
        initImmersionBar();//初始化状态栏
        initData();

    }

    /**
     * 初始化沉浸式
     */
    private void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initView() {
        setIvBack();
        //设置标题
        setTvTitle(getResources().getString(R.string.mobile_bind));
    }

    private void initData() {
        // getStringExtra returns null for an absent extra; these values are passed on unchecked.
        openId=getIntent().getStringExtra("openId");
        in=getIntent().getStringExtra("in");
        state=getIntent().getStringExtra("state");

        // INVISIBLE hides the skip link but keeps its space in the layout, unlike GONE.
        tvSkip.setVisibility(View.INVISIBLE);

        // The presenter gets this activity as its view, so returnSms, returnBinding and
        // returnDirect are called back here.
        mPresenter = new MobilePhonePresenter(this);

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the phone field hides the phone error label that returnBinding shows
                // for a rejected number.
                tvPhone.setVisibility(View.GONE);
            }
        });

        edtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Likewise, editing the code field hides the code error label that returnBinding
                // may have shown.
                tvVerificationCode.setVisibility(View.GONE);
            }
        });

    }
    private void setTvTitle(String text) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(text);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }
    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // The back button delegates to BackClickListener, which receives this activity.
        titleIBtnBack.setOnClickListener(new BackClickListener(MobileBindMyActivity.this));
    }

    private static void preClinit() {
        Factory factory = new Factory("MobileBindMyActivity.java", MobileBindMyActivity.class);
        // Describes onViewClicked as public (modifier 1), taking one View named view and returning
        // void, so each per-click join point matches that method.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.MobileBindMyActivity", "android.view.View", "view", "", "void"), 172);
    }

    @OnClick(value = {R.id.mobile_bind_tv_skip,R.id.mobile_bind_tv_confirm,R.id.mobile_bind_tv_get_verification_code,R.id.mobile_bind_tv_status})
    public void onViewClicked(View view) {
        try {
            // 点击交给SingleClickAspect处理，再由ViewClickClosure执行onViewClickedBody
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The around advice receives the closure; onViewClickedBody runs only if the advice
            // proceeds through it.
            aspect.aroundJoinPoint(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice escape unchanged through a method
            // that declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so that ViewClickClosure can call it with the activity passed explicitly; it
     * dispatches on the clicked view's id.
     */
    static final void onViewClickedBody(MobileBindMyActivity mobileBindMyActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mobile_bind_tv_confirm:
                // On an empty number the toast shows the field's current hint, and that hint
                // follows the mode because the status toggle rewrites it.
                if (TextUtils.isEmpty(mobileBindMyActivity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(mobileBindMyActivity, mobileBindMyActivity.edtPhone.getHint().toString());
                    return;
                }
                // A format check with RegexUtils; a failure shows a toast and returns before any
                // loading dialog or request.
                if (!RegexUtils.isMobileSimple(mobileBindMyActivity.edtPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(mobileBindMyActivity, "请输入正确的手机号");
                    return;
                }
                // The loading dialog is shown before the request, and returnSms closes it once the
                // response arrives.
                mobileBindMyActivity.showLoadingDialog();
                mobileBindMyActivity.mPresenter.postSms(mobileBindMyActivity.edtPhone.getText().toString().trim(), "1");
                break;
            case R.id.mobile_bind_tv_skip:
                // Requests a direct login with the stored openId and in; the result comes back
                // through returnDirect.
                mobileBindMyActivity.mPresenter.postDirect(mobileBindMyActivity.openId, mobileBindMyActivity.in, "appstore", "imei", "oaid", "brand");
                break;
            case R.id.mobile_bind_tv_status:
                // The mode is read from the title. In mobile_bind mode, a click hides and clears
                // the password row and switches to bind_account with the register hint. In
                // bind_account mode, it shows the row again and switches back. A title matching
                // neither string changes nothing.
                if (TextUtils.equals(mobileBindMyActivity.titleTvTitle.getText().toString(), mobileBindMyActivity.getResources().getString(R.string.mobile_bind))) {
                    mobileBindMyActivity.llPwd.setVisibility(View.GONE);
                    // The password is cleared on every toggle so text typed in one mode does not
                    // carry over into the other.
                    mobileBindMyActivity.edtPwd.setText("");
                    mobileBindMyActivity.tvStatus.setText(mobileBindMyActivity.getResources().getString(R.string.bind_new_account));
                    mobileBindMyActivity.setTvTitle(mobileBindMyActivity.getResources().getString(R.string.bind_account));
                    mobileBindMyActivity.edtPhone.setHint(mobileBindMyActivity.getResources().getString(R.string.input_register_phone_number));

                } else if (TextUtils.equals(mobileBindMyActivity.titleTvTitle.getText().toString(), mobileBindMyActivity.getResources().getString(R.string.bind_account))) {
                    mobileBindMyActivity.edtPwd.setText("");
                    mobileBindMyActivity.llPwd.setVisibility(View.VISIBLE);
                    mobileBindMyActivity.tvStatus.setText(mobileBindMyActivity.getResources().getString(R.string.bind_account));
                    mobileBindMyActivity.setTvTitle(mobileBindMyActivity.getResources().getString(R.string.mobile_bind));
                    mobileBindMyActivity.edtPhone.setHint(mobileBindMyActivity.getResources().getString(R.string.input_phone_number));
                }
                break;
            default:
                break;
        }

    }

    public void startTimer() {
        // Counts down 60000 ms in 1000 ms steps. For example, a tick with 42300 ms left shows
        // 42300 / 1000 = "42s", and the link stays unclickable until onFinish.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();//开始计时
    }

    /**
     * 手机绑定结果
     */
    @Override
    public void returnBinding(MobileBindBean bean) {

        ToastUtils.showShortToast(this, bean.getMsg());
        if (bean != null) {
            // Code 200 counts as success: both error labels are cleared, StatusActivity opens with
            // the bound data and whereFrom "3", the dialog closes, and this screen finishes.
            if (bean.getCode() == 200) {
                tvPhone.setVisibility(View.GONE);
                tvVerificationCode.setVisibility(View.GONE);
                intent = new Intent(this, StatusActivity.class);
                intent.putExtra("title", "手机绑定");
                intent.putExtra("bean",bean.getData());
                intent.putExtra("pwd", "91110113");
                intent.putExtra("whereFrom", "3".toString());
                startActivity(intent);
                closeLoadingDialog();
                finish();

            } else {
                // Other failures are told apart by exact message text: the phone label shows only
                // for the "already exists" message and the code label only for "失败", and each
                // label is hidden otherwise.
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


    }


    /**
     * 发送验证码状态
     */
    @Override
    public void returnSms(BaseBean bean) {
        ToastUtils.showShortToast(this, bean.getMsg());
        if (bean != null) {
            if (bean.getCode() == 200) {
                // On success CodeActivity opens with the trimmed phone, whereFrom "bind", openId
                // and in; this screen is not finished, so it stays on the back stack.
                intent = new Intent(this, CodeActivity.class);
                intent.putExtra("phone", edtPhone.getText().toString().trim());
                intent.putExtra("whereFrom", "bind".toString());

                intent.putExtra("openId",openId);
                intent.putExtra("in",in);
                startActivity(intent);
            }

        }
        // Runs for every non-null response, so the dialog opened in onViewClickedBody closes
        // whether or not the code was 200.
        closeLoadingDialog();
    }

    /**
     * 用户直接登录
     */
    @Override
    public void returnDirect(MobileBindBean bean) {

        if (bean != null && bean.getCode() == 200) {

            // A LoginBean is built from the response's token, username, id and WXid because
            // saveLoginRecordLand stores that type.
            LoginBean mData = new LoginBean();
            LoginBean.DataBean mBean = new LoginBean.DataBean();
            mBean.setToken(bean.getData().getToken());
            mBean.setUsername(bean.getData().getUsername());
            mBean.setId(bean.getData().getId());
            mBean.setWXid(bean.getData().getWXid());
            mData.setData(mBean);

            SpUtils.saveLoginRecordLand(this,mData);//第一个参数为上下文，第二个参数为登录结果数据
            //页面跳转
            intent = new Intent(this, BasicDataActivity.class);
            startActivity(intent);
            finish();
            // After finishing, the activity is also removed from OrmosiaManager's tracked
            // activities.
            OrmosiaManager.getInstance().removeActivity(this);
        }else {
            // Any non-200 response is reported with its message.
            showToast(bean.getMsg());
        }
    }


    /**
     * 调用CountDownTimer对象的start()方法开始倒计时，也不涉及到线程处理
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, the original label comes back and the link becomes
            // clickable again, so another code can be requested.
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is reset to false on every tick, which keeps the link disabled for the
            // whole countdown.
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
        }
    }


    @Override
    protected void onDestroy() {
        // A running CountDownTimer would keep ticking and touching the views after destruction, so
        // it is cancelled here first.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    /**
     * 渠道包的读取
     */
    public void testMultiChannelPackaging() {

        //得到PackageManager对象
        PackageManager packageManager = getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            //得到该app下的应用信息，PackageManager.GET_META_DATA表示需要返回meta对应的内容
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //从appliction节点下的meta-data中得到配置好的value值
        app_version = applicationInfo.metaData.getString("ATMAN_CHANNEL");
        // The channel value is only written to the log here.
        LogUtils.i("我试试看吧当前是什么", app_version + "=========");
    }

    // 不经包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked at runtime, so the original Throwable
        // propagates as is; callers write throw rethrow(x) to satisfy the compiler.
        throw (T) thrown;
    }
}
