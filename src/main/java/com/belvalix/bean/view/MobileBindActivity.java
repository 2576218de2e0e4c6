/*
 * Phone-binding screen, launched with openId, "in" and state extras. Confirm checks the number and
 * asks the presenter for an SMS code. When returnSms succeeds it opens CodeActivity for a result,
 * and a 10050 result from it is passed up to this screen's caller. The skip path calls postDirect,
 * and returnDirect saves the returned token and user data as the login record before opening
 * BasicDataActivity. The status toggle switches title, hint and password row between binding a
 * phone and binding an existing account, keyed on the title text.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.MobilePhoneContract;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.presenter.MobilePhonePresenter;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

/**
 * 手机绑定
 */
public class MobileBindActivity extends BaseActivity implements MobilePhoneContract.View {

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;

    @BindView(R.id.mobile_bind_tv_skip)
    TextView tvSkip;    //跳过绑定
    @BindView(R.id.mobile_bind_tv_status)
    TextView tvStatus;    //切换状态
    @BindView(R.id.mobile_bind_edt_phone)
    EditText edtPhone;    //手机号码
    @BindView(R.id.mobile_bind_edt_pwd)
    EditText edtPwd;
    @BindView(R.id.mobile_bind_tv_phone)
    TextView tvPhone;


    @BindView(R.id.mobile_bind_tv_verification_code)
    TextView tvVerificationCode;

    /**
     * Current countdown; it is null until startTimer runs and is set back to null in onDestroy.
     */
    private TimeCount time;
    @BindView(R.id.mobile_bind_tv_get_verification_code)
    TextView tvGetVerificationCode;    //获取验证码

    @BindView(R.id.mobile_bind_edt_verification_code)
    EditText edtVerificationCode;    //验证码

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;    //标题

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobile_bind);
        ButterKnife.bind(this);
        // Runs before the views are set up; it only reads and logs the channel meta-data.
        testMultiChannelPackaging();
        initView();
        initImmersionBar();
        initData();
    }

    private void initImmersionBar() {
        // Draws a transparent status bar at 0.3 alpha with light icons, so the layout shows behind
        // it.
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }
    @BindView(R.id.mobile_bind_ll_pwd)
    LinearLayout llPwd;
    /**
     * Uses this class's own setIvBack and setTvTitle, which touch bound title-bar views, so it
     * must run after ButterKnife.bind.
     */
    private void initView(){
        setIvBack();
        setTvTitle(getResources().getString(R.string.mobile_bind));
    }

    /**
     * openId and in come from the launching intent and are forwarded both to postDirect and to
     * CodeActivity.
     */
    private String openId, in;
    private String state;

    private void initData() {
        openId = getIntent().getStringExtra("openId");
        in = getIntent().getStringExtra("in");
        state = getIntent().getStringExtra("state");

        // The skip button is hidden but keeps its layout space.
        tvSkip.setVisibility(View.INVISIBLE);
        mPresenter = new MobilePhonePresenter(this);


        // Any edit to the phone hides its error line. Only returnBinding or returnSms make that
        // line visible again.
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

        // Any edit to the code hides its error line, which only returnBinding shows again.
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
    }

    /**
     * Also forces the title visible and white. The title text doubles as the mode flag that the
     * status toggle reads back.
     */
    private void setTvTitle(String title) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(title);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private MobilePhonePresenter mPresenter;


    /**
     * One handler for four ButterKnife-bound ids, dispatched by view id.
     */
    @OnClick({R.id.mobile_bind_tv_skip, R.id.mobile_bind_tv_confirm, R.id.mobile_bind_tv_status, R.id.mobile_bind_tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mobile_bind_tv_skip:
                // Passes literal strings for the channel and device arguments rather than values
                // read from the device.
                mPresenter.postDirect(openId, in, "appstore", "imei", "oaid", "brand");
                break;
            case R.id.mobile_bind_tv_confirm:
                   // An empty phone shows the hint, and a number failing isMobileSimple shows a
                   // fixed message. Otherwise the dialog opens and an SMS request of type "1" is
                   // sent; its answer arrives in returnSms.
                   if(TextUtils.isEmpty(edtPhone.getText().toString().trim())){
                       ToastUtils.showLong(edtPhone.getHint().toString());
                   } else if (!RegexUtils.isMobileSimple(edtPhone.getText().toString().trim())) {
                       ToastUtils.showLong("请输入正确的手机号");
                   }else{
                       showLoadingDialog();
                       mPresenter.postSms(edtPhone.getText().toString().trim(), "1");
                   }
                break;
            case R.id.mobile_bind_tv_status:
                // The mode is read from the title text. "Mobile bind" switches to "bind account",
                // which hides and clears the password row, and "bind account" switches back. Any
                // other title leaves everything unchanged.
                if (TextUtils.equals(titleTvTitle.getText().toString(), getResources().getString(R.string.mobile_bind))) {
                    llPwd.setVisibility(View.GONE);
                    edtPwd.setText("");
                    tvStatus.setText(getResources().getString(R.string.bind_new_account));
                    setTvTitle(getResources().getString(R.string.bind_account));
                    edtPhone.setHint(getResources().getString(R.string.input_register_phone_number));
                } else if (TextUtils.equals(titleTvTitle.getText().toString(), getResources().getString(R.string.bind_account))) {
                    edtPwd.setText("");
                    llPwd.setVisibility(View.VISIBLE);
                    tvStatus.setText(getResources().getString(R.string.bind_account));
                    setTvTitle(getResources().getString(R.string.mobile_bind));
                    edtPhone.setHint(getResources().getString(R.string.input_phone_number));
                }
                break;
        }
    }

    public void startTimer() {
        // Counts down 60 000 ms in 1 000 ms ticks. Each call creates a new timer, and onDestroy
        // cancels only the one held in time.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label and makes the button clickable again.
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Keeps the button unclickable and shows whole seconds left; for example, 59 999 ms
            // left shows "59s".
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void returnBinding(MobileBindBean bean) {
        ToastUtils.showLong(bean.getMsg());
        // On 200 the server data goes to StatusActivity, along with a constant pwd extra and
        // whereFrom "3", and this screen finishes.
        if(bean!=null&&bean.getCode()== 200){

            closeLoadingDialog();
            tvPhone.setVisibility(View.GONE);
            tvVerificationCode.setVisibility(View.GONE);
            intent = new Intent(MobileBindActivity.this, StatusActivity.class);
            intent.putExtra("title","手机绑定");
            intent.putExtra("bean",bean.getData());
            intent.putExtra("pwd","YOUR_FIXED_PASSWORD");//固定密码
            intent.putExtra("whereFrom","3");
            startActivity(intent);
            finish();
        }else{
            // Error lines are picked by exact message text. "Phone number already exists" shows
            // the phone error, and "failure" shows the code error. Any other message hides both
            // lines.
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

    @Override
    public void returnSms(BaseBean bean) {
        closeLoadingDialog();
        // On 200 it opens CodeActivity with the trimmed phone, whereFrom "bind", openId and in,
        // under request code 10051. 202 shows the message under the phone field. Any other code
        // also shows it as a toast.
        if(bean!=null&&bean.getCode()== 200){
            tvPhone.setVisibility(View.GONE);
            intent = new Intent(MobileBindActivity.this, CodeActivity.class);
            intent.putExtra("phone", edtPhone.getText().toString().trim());
            intent.putExtra("whereFrom", "bind");
            intent.putExtra("openId", openId);
            intent.putExtra("in", in);
            startActivityForResult(intent, 10051);
        }else if(bean.getCode()== 202){
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(bean.getMsg());
        }else{
            showToast(bean.getMsg());
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(bean.getMsg());
        }

    }

    @Override
    public void returnDirect(MobileBindBean bean) {
        // Copies token, username, id and WXid into a new LoginBean, saves it through SpUtils as
        // the login record, and moves on to BasicDataActivity.
        if(bean!=null&&bean.getCode()==200){
            LoginBean loginBean = new LoginBean();
            LoginBean.DataBean dataBean = new LoginBean.DataBean();
            dataBean.setToken(bean.getData().getToken());
            dataBean.setUsername(bean.getData().getUsername());
            dataBean.setId(bean.getData().getId());
            dataBean.setWXid(bean.getData().getWXid());
            loginBean.setData(dataBean);
            SpUtils.saveLoginRecordLand(this, loginBean);
            intent = new Intent(MobileBindActivity.this, BasicDataActivity.class);
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        }else{
            showToast(bean.getMsg());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10051 paired with result 10050 is relayed. This screen then reports 10050
        // to its own caller and closes, so the binding screens unwind together.
        if (requestCode == 10051 && resultCode == 10050) {
            setResult(10050);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update views of a destroyed screen.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    private String app_version;
    /**
     * Reads the ATMAN_CHANNEL string from the application's manifest meta-data into app_version
     * and logs it.
     */
    public void testMultiChannelPackaging(){
        ApplicationInfo appInfo = null;
        try {
            appInfo = getContext().getPackageManager() .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        app_version = appInfo.metaData.getString("ATMAN_CHANNEL");

        LogUtils.i("我试试看吧当前是什么",app_version+"=========");

    }

}
