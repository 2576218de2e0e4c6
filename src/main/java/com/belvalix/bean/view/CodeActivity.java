/*
 * Runs the SMS verification-code screen: it shows the phone number passed in the intent, keeps a
 * 60-second resend countdown on the get-code button, and on confirm submits the code as an SMS
 * login or as an account binding, chosen by the "whereFrom" extra. At creation it also reads the
 * channel meta-data, device brand and IMEI, and starts an OAID lookup whose result arrives later
 * through onIdsValid; these values go with each login or binding request. A successful login goes
 * through initMiMcAccount, which binds a push alias, stores the login record and asks
 * CodePresenter for the profile state. returnImperfect then chooses the next screen through
 * initBasic and initParams. A successful binding returns result 10050 to the caller.
 */
package com.belvalix.bean.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.CodeContract;
import com.belvalix.bean.contract.NoFunctionContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.NoFunctionBean;
import com.belvalix.bean.entity.SmsBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.CodePresenter;
import com.belvalix.bean.presenter.NoFunctionPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.DemoHelper;
import com.belvalix.bean.utils.IMEIUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.SystemInfoUtils;
import com.belvalix.bean.utils.Utils;
import com.squareup.picasso.Picasso;
import com.xiaomi.mimc.MIMCUser;

import java.util.UUID;

/**
 * Serves as the view for CodePresenter and NoFunctionPresenter and receives DemoHelper's OAID
 * callback; presenters reply through the return* methods, which close the loading dialog opened
 * before the request, or for a successful login further down the chain.
 */
@SuppressLint("NonConstantResourceId")
public class CodeActivity extends MyBaseActivity implements CodeContract.View, NoFunctionContract.View , DemoHelper.AppIdsUpdater {

    private static final String TAG = "CodeActivity";
    @BindView(R.id.code_tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.code_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.code_tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.code_tv_warn)
    TextView tvWarn;
    @BindView(R.id.code_img_attest)
    RoundedImageView imgAttest;
    private CodePresenter mPresenter;
    /**
     * phoneNumber and whereFrom come from the extras; openId and in are read only when whereFrom
     * is not "sms" and are passed unchanged to postBinding.
     */
    private String phoneNumber, whereFrom, openId, in;
    /**
     * Profile step number from the server reply, mapped by initParams to the name passed to the
     * next screen as "whereFrom".
     */
    private int step;
    /**
     * Built by initBasic and started by returnImperfect, so initBasic must run before
     * startActivity.
     */
    private Intent intent;
    /**
     * Channel value from the "ATMAN_CHANNEL" meta-data; stays null until testMultiChannelPackaging
     * reads it.
     */
    private String appstore;
    private String imei = "";
    /**
     * Starts empty and is replaced asynchronously by onIdsValid; a request sent before that
     * callback carries the empty string.
     */
    private String oaid = "";
    private String brand = "";
    private TimeCount timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        setIvBack();
        // Both extras are read through getExtras() with no null check, so the launching intent
        // must carry an extras bundle.
        phoneNumber = getIntent().getExtras().getString("phone");
        whereFrom = getIntent().getExtras().getString("whereFrom");
        mPresenter = new CodePresenter(this);
        // Any value other than "sms" takes the binding setup and hides the image; only "sms" shows
        // it and requests the notice with key "code", whose URL is loaded in returnNotice.
        if(!TextUtils.equals(whereFrom, "sms")){
            openId = getIntent().getExtras().getString("openId");
            in = getIntent().getExtras().getString("in");
            imgAttest.setVisibility(View.GONE);
        }else{
            imgAttest.setVisibility(View.VISIBLE);
            new NoFunctionPresenter(CodeActivity.this).postNotice("code");
        }
        tvPhoneNumber.setText(phoneNumber);
        testMultiChannelPackaging(CodeActivity.this);
        // The countdown starts on entry, so the get-code button stays disabled for the first
        // minute without this screen sending any request.
        start();
    }

    /**
     * Cancels a running timer before creating a new one so two timers never write to tvGetCode;
     * called on entry and after each successful resend.
     */
    private void start(){
        if (timeCount != null) {
            timeCount.cancel();
        }
        // 60,000 ms in total with 1,000 ms ticks, so the label counts down about once a second for
        // a minute.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    @OnClick({R.id.code_tv_get_code, R.id.code_tv_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only "sms" (one-argument postSms) and "bind" (with the extra "1") send a request;
            // the reply comes back in returnSms.
            case R.id.code_tv_get_code:
                if (mPresenter != null) {
                    showLoadingDialog();
                    if(TextUtils.equals(whereFrom, "sms")){
                        mPresenter.postSms(phoneNumber);
                    }else if(TextUtils.equals(whereFrom, "bind")){
                        mPresenter.postSms(phoneNumber,"1");
                    }
                }
                break;
            case R.id.code_tv_into:
                String phone = phoneNumber;
                // The code is trimmed; if nothing is left, the field's hint is shown as a toast
                // and no request is sent.
                String code = edtVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast(edtVerificationCode.getHint().toString());
                    return;
                }
                if(TextUtils.equals(whereFrom, "sms")){
                    if (mPresenter != null) {
                        showLoadingDialog();
                        // IMEI and brand are read again just before sending, so the request
                        // carries current values rather than only those from onCreate.
                        imei = IMEIUtils.getDeviceId(CodeActivity.this);
                        brand = SystemInfoUtils.getDeviceBrand();
                        mPresenter.postSmsLogin(phone, code,appstore,imei,oaid,brand);
                    }
                }else if(TextUtils.equals(whereFrom, "bind")){
                    if (mPresenter != null) {
                        showLoadingDialog();
                        imei = IMEIUtils.getDeviceId(CodeActivity.this);
                        brand = SystemInfoUtils.getDeviceBrand();
                        // Each binding attempt sends a fresh random UUID string along with openId,
                        // in, and the channel and device fields.
                        mPresenter.postBinding(phone, code, UUID.randomUUID().toString(), openId, in,appstore,imei,oaid,brand);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Code 200 restarts the countdown; any other code shows the server message; the dialog closes
     * in both cases.
     */
    @Override
    public void returnSms(SmsBean bean) {
        if (bean.getCode() == 200) {
            showToast("发送成功");
            start();
        } else {
            showToast(bean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * On success the dialog stays open while initMiMcAccount continues the chain; on failure it
     * closes, and a null reply closes it without a message.
     */
    @Override
    public void returnSmsLogin(LoginBean bean) {
        if (bean != null && bean.getCode() == 200) {//表示登录成功
            initMiMcAccount(bean);
        } else {
            closeLoadingDialog();
            if (bean != null) {
                showToast(bean.getMsg());
            }
        }
    }

    /**
     * On code 200, initBasic fills intent, which is started before this screen finishes and is
     * removed from OrmosiaManager; other codes only show the message.
     */
    @Override
    public void returnImperfect(ImperfectBean bean) {
        closeLoadingDialog();
        showToast(bean.getMsg());
        if (bean.getCode() == 200) {
            initBasic(bean);
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        }
    }

    /**
     * Adopted data logs in to MIMC and goes to MainActivity; otherwise PerfectInformationActivity
     * opens with the name initParams gives for the current step.
     */
    private void initPerfect(ImperfectBean bean){
        if(bean.getData().isAdopt()){
            createMiMcAccount(CodeActivity.this);
            intent = new Intent(CodeActivity.this, MainActivity.class);
        }else {
            intent = new Intent(CodeActivity.this, PerfectInformationActivity.class);
            intent.putExtra("whereFrom", initParams(step));
        }
    }

    /**
     * Same choice as initPerfect, but the not-adopted case opens GenderSelectActivity.
     */
    private void initRecommend(ImperfectBean bean){
        if(bean.getData().isAdopt()){
            createMiMcAccount(CodeActivity.this);
            intent = new Intent(CodeActivity.this, MainActivity.class);
        }else {
            intent = new Intent(CodeActivity.this, GenderSelectActivity.class);
            intent.putExtra("whereFrom", initParams(step));
        }
    }

    /**
     * A var of -1 logs in to MIMC and goes to MainActivity; any other value opens
     * BasicDataActivity with that step's name, for example 2 gives "gender".
     */
    private void initBasic(ImperfectBean bean){
        step = bean.getData().getVar();
        if(step == -1){
            createMiMcAccount(CodeActivity.this);
            intent = new Intent(CodeActivity.this, MainActivity.class);
        }else {
            intent = new Intent(CodeActivity.this, BasicDataActivity.class);
            intent.putExtra("whereFrom", initParams(step));
        }
    }

    /**
     * Reads the stored login record and returns silently if the record, its data or its username
     * is missing; otherwise UserManager creates an MIMCUser, which gets single sign-on enabled and
     * logs in.
     */
    public void createMiMcAccount(Context context) {
        if (SpUtils.getLoginRecordLandBean(context) != null) {
            LoginBean.DataBean userBean = SpUtils.getLoginRecordLandBean(context).getData();
            if (userBean == null) {
                return;
            }
            String appAccount = userBean.getUsername();
            if (TextUtils.isEmpty(appAccount)) {
                return;
            }
            MIMCUser user = UserManager.getInstance().newMIMCUser(appAccount);
            user.enableSSO(true);
            user.login();
        }
    }

    /**
     * Code 200 returns result 10050 and closes this screen; other codes show the server message.
     */
    @Override
    public void returnBinding(BaseBean bean) {
        try {
            closeLoadingDialog();
            if (bean != null && bean.getCode() == 200) {
                setResult(10050);
                finish();
            } else if (bean != null) {
                showToast(bean.getMsg());
            }
        } catch (Exception e) {
            showToast(bean.getMsg());
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * 登录成功后绑定推送别名、保存登录记录并查询资料完善情况
     */
    public void initMiMcAccount(LoginBean loginBean) {
        // Reads the username from data; code 200 in returnSmsLogin is taken to mean data is
        // present.
        String appAccount = loginBean.getData().getUsername();
        // The network check comes before any side effect, so no alias, record or request is made
        // while offline.
        if (!NetWorkUtils.isNetwork(CodeActivity.this)) {
            closeLoadingDialog();
            showToast(getContext().getString(R.string.network_unavailable));
            return;
        }
        if (!TextUtils.isEmpty(appAccount)) {//获取用户的账号
            setAlias(appAccount);//用户名作为推送别名
            SpUtils.saveLoginRecordLand(CodeActivity.this, loginBean);//保存登录记录
            // Token and user id from the login reply drive the profile query, whose answer arrives
            // in returnImperfect.
            mPresenter.postImperfect(loginBean.getData().getToken(),loginBean.getData().getId());
        }else{
            closeLoadingDialog();
        }
    }

    /**
     * 给用户绑定推送别名
     */
    private void setAlias(String alias) {
        // A rejected alias only skips the push binding; after this returns, initMiMcAccount still
        // saves the record and calls postImperfect.
        if (TextUtils.isEmpty(alias)) {
            showToast("设置的别名为空");
            closeLoadingDialog();
            return;
        }

        if (!Utils.isValidTagAndAlias(alias)) {
            showToast("无效的别名");
            closeLoadingDialog();
            return;
        }
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);
    }

    @Override
    public void returnNotice(NoFunctionBean bean) {
        // Code 200 loads the returned URL into imgAttest, showing the default image while loading
        // and on error, cropped to fill the view.
        if(bean != null && bean.getCode() == 200){
            String imageUrl = bean.getData().getVal();
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.mipmap.default_long_image)
                    .error(R.mipmap.default_long_image)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(imgAttest);
        }else if (bean != null) {
            showToast(bean.getMsg());
        }
    }

    /**
     * The callback can arrive off the main thread, so the assignment is posted to the UI thread
     * where the click handler reads oaid; null or empty becomes "".
     */
    @Override
    public void onIdsValid(final String oaid) {
        runOnUiThread(() -> {
            this.oaid = oaid;
            if (TextUtils.isEmpty(this.oaid)) {
                this.oaid = "";
            }
            LogUtils.i("====OAID=====" + this.oaid);
        });
    }
    /**
     * Reads the channel meta-data, brand and IMEI and starts the OAID lookup; if the package
     * lookup throws, the exception is only printed and the fields keep their defaults.
     */
    public void testMultiChannelPackaging(Activity activity) {
        try {
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            appstore = info.metaData.getString("ATMAN_CHANNEL");
            brand = SystemInfoUtils.getDeviceBrand();
            imei = IMEIUtils.getDeviceId(activity);
            new DemoHelper(this,"msaoaidsec").getDeviceIds(activity);
            LogUtils.i("APK安装来源", appstore + "=========");
            LogUtils.i("====IMEI=====" + imei);
            LogUtils.i("====品牌=====" + brand);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Cancels the timer so no tick touches the views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner class, so its ticks reach tvGetCode and the resources of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the button label is restored and it can be clicked again.
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                // Integer division drops the remainder: with 45,300 ms left the label shows the
                // reacquire text followed by "（45s）".
                tvGetCode.setText(String.format("%s（%ds）", getResources().getString(R.string.reacquire), millisUntilFinished / 1000));
            }
        }
    }

    /**
     * Steps 0 to 4 map to the five names; any other value, including -1, keeps the default
     * "nickname".
     */
    public String initParams(int step) {
        String whereFrom = "nickname";
        switch (step) {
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
