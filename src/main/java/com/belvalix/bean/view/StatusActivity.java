/*
 * Shows a result screen after registration, password reset, phone binding or an exchange, chosen
 * by the "whereFrom" extra, and then waits for a tap, the back key or a countdown before moving
 * on. For the binding case it saves the login record, sets the push alias and asks
 * StatusSuccessPresenter for the profile-completion state. The answer comes back through
 * returnImperfect, which chooses between MainActivity and BasicDataActivity. The fields status,
 * click and infoType are shared by that callback, the click handlers and the TimeCount timer,
 * whose onFinish reads status to pick the next screen. initMiMcAccount relies on mBean, mLoginBean
 * and mPresenter, which are only set in the "3" branch of onCreate.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.contract.StatusSuccessContract;
import com.belvalix.bean.entity.ImperfectBean;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MobileBindBean;
import com.belvalix.bean.im.common.NetWorkUtils;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.presenter.StatusSuccessPresenter;
import com.belvalix.bean.push.VIVOPushUtils;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.LogoutUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.Utils;
import com.xiaomi.mimc.MIMCUser;

public class StatusActivity extends BaseActivity implements StatusSuccessContract.View {

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.status_tv_state)
    TextView tvState;
    @BindView(R.id.status_tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.status_tv_back_remarks)
    TextView tvBackRemarks;
    @BindView(R.id.status_ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.status_tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.status_tv_blank)
    TextView tvBlank;
    @BindView(R.id.status_ll_bind_phone)
    LinearLayout llBindPhone;

    /**
     * Holds the countdown created by the latest startTimer call, which stopTimer cancels.
     */
    private TimeCount time;
    /**
     * Whole seconds left as shown in the countdown text; onTick recomputes it and onFinish sets it
     * to 0.
     */
    private int seconds;
    private String title;
    private Intent intent;
    /**
     * Selects which result the screen shows and which close and timer path is taken. It is
     * compared as a string, so a missing extra matches no branch.
     */
    private String whereFrom;
    /**
     * Set before each startTimer call to "login", "main" or "basic"; onFinish uses it to pick the
     * next activity.
     */
    private String status;
    /**
     * Set to whereFrom only when the user taps the back-remarks text. When it equals whereFrom,
     * initBasic navigates at once instead of starting a countdown.
     */
    private String click;
    private MobileBindBean.DataBean mBean;  //账号的bean
    private StatusSuccessPresenter mPresenter;
    private LoginBean mLoginBean;
    private LoginBean.DataBean mLoginDataBean;
    private String pwd;
    /**
     * Last var value from the completion-state response. initParams turns it into the step name
     * passed to BasicDataActivity, both at once and when the timer finishes.
     */
    private int infoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        ButterKnife.bind(this);

        setIvBack();

        // getExtras() must be non-null here; the launching intent has to carry at least "title"
        // and "whereFrom".
        title = getIntent().getExtras().getString("title");
        whereFrom = getIntent().getExtras().getString("whereFrom");
        setTvTitle(title);

        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        if (TextUtils.equals(whereFrom, "1")) {        //注册成功
            llBindPhone.setVisibility(View.GONE);
            llRemarks.setVisibility(View.VISIBLE);
            tvState.setText(getResources().getString(R.string.register_success));
            tvBackRemarks.setText(getResources().getString(R.string.back_login));

            status = "login";
            // 6050 ms makes the first onTick see about 6050 ms, which onTick turns into 6050/1000
            // - 1 = 5 as the first shown value.
            startTimer(6050L);

        } else if (TextUtils.equals(whereFrom, "2")) {        //重置密码成功
            llBindPhone.setVisibility(View.GONE);
            tvBlank.setVisibility(View.VISIBLE);
            llRemarks.setVisibility(View.VISIBLE);
            tvState.setText(getResources().getString(R.string.reset_pwd_success));
            tvBackRemarks.setText(getResources().getString(R.string.back_login));

            status = "login";
            startTimer(6050L);

        } else if (TextUtils.equals(whereFrom, "3")) {        //绑定手机号成功
            // Precondition for this branch: the extras carry a serializable
            // MobileBindBean.DataBean under "bean". Its token, username, id and WXid are copied
            // into a LoginBean so they can be stored as the login record.
            mBean = (MobileBindBean.DataBean) getIntent().getExtras().getSerializable("bean");
            mLoginBean = new LoginBean();
            mLoginDataBean = new LoginBean.DataBean();
            mLoginDataBean.setToken(mBean.getToken());
            mLoginDataBean.setUsername(mBean.getUsername());
            mLoginDataBean.setId(mBean.getId());
            mLoginDataBean.setWXid(mBean.getWXid());
            mLoginBean.setData(mLoginDataBean);
            pwd = getIntent().getExtras().getString("pwd");

            // The presenter is only created here, so every call to initMiMcAccount, which uses it,
            // is guarded by a whereFrom "3" check.
            mPresenter = new StatusSuccessPresenter(this);

            tvBlank.setVisibility(View.VISIBLE);
            llBindPhone.setVisibility(View.VISIBLE);
            llRemarks.setVisibility(View.VISIBLE);
            String remarks = "系统<font color='#5D57ED'>5</font>秒后自动";
            tvRemarks.setText(Html.fromHtml(remarks));

            tvBackRemarks.setText(getResources().getString(R.string.into_main));
            tvState.setText(getResources().getString(R.string.bind_success));

            String phone = mBean.getUsername();
            // An 11-character username is masked to its first three and last three characters; for
            // example "12345678901" becomes "123*****901". Any other length, including null or
            // empty, is shown unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                phone = phone.substring(0, 3) + "*****" + phone.substring(8, phone.length());
                tvBindPhone.setText(phone);
            } else {
                tvBindPhone.setText(phone);
            }

            // Starts the completion-state request right away; the countdown only starts once
            // returnImperfect arrives.
            initMiMcAccount(mBean);

        } else if (TextUtils.equals(whereFrom, "4")) { //兑换成功
            // No timer is started here, so this screen stays until the back button or back key
            // closes it with result 11015.
            tvBlank.setVisibility(View.VISIBLE);
            llBindPhone.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            tvState.setText(getResources().getString(R.string.congratulations_the_exchange_is_successful));
        }
    }

    private void setTvTitle(String content) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(content);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // Mirrors onKeyDown, so the on-screen arrow and the hardware back key behave the same.
        titleIBtnBack.setOnClickListener(v -> {
            stopTimer();
            //关闭页面
            if (TextUtils.equals(whereFrom, "3")) {
                // For the binding case the screen is not finished here. initMiMcAccount
                // re-requests the completion state, and since click is not set, the response
                // starts a countdown that later navigates.
                initMiMcAccount(mBean);
            } else if (TextUtils.equals(whereFrom, "4")) {
                setResult(11015);
                finish();
            } else
                finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopTimer();
            if (TextUtils.equals(whereFrom, "3")) {
                initMiMcAccount(mBean);
            } else if (TextUtils.equals(whereFrom, "4")) {
                setResult(11015);
                finish();
            } else
                finish();
            // Returning true consumes back, so the system back handling never runs. The branches
            // above are the only way this screen closes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires network; without it a toast is shown and the loading dialog closed. With a
     * non-empty username it binds the push alias and stores mLoginBean as the login record, which
     * createMiMcAccount later reads. It then posts the token and id of mBean, not of the bean
     * argument, to the presenter.
     */
    public void initMiMcAccount(MobileBindBean.DataBean bean) {
        String userId = bean.getUsername();
        //网络情况
        if (!NetWorkUtils.isNetwork(StatusActivity.this)) {
            showToast(getContext().getString(R.string.network_unavailable));
            closeLoadingDialog();
            return;
        }

        if (!TextUtils.isEmpty(userId)) {
            /**
             * VIVO推送设置别名
             */
            setAlias(userId);
            /**
             * 保存登录信息
             */
            SpUtils.saveLoginRecordLand(StatusActivity.this, mLoginBean);
            /**
             * 获取完善信息状态
             */
            mPresenter.postImperfect(mBean.getToken(), mBean.getId());
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void returnImperfect(ImperfectBean bean) {
        // The dialog is closed before the response is checked. A null bean just closes it, and a
        // non-200 code shows the server message.
        closeLoadingDialog();

        if (bean != null && bean.getCode() == 200) {
            /**
             *  "var" : "0期代表昵称 1期头像 2期性别 3期生日 4期居住地 -1完善完毕"
             * */
            initBasic(bean);
        } else if (bean != null) {
            showToast(bean.getMsg());
        }

    }

    /**
     * Makes the same decision as initBasic, but it is driven by the adopt flag and its immediate
     * path leads to PerfectInformationActivity. The countdown path still ends in
     * BasicDataActivity, because onFinish maps "basic" there.
     */
    private void initPerfect(ImperfectBean bean) {
        if (bean.getData().isAdopt()) {
            createMiMcAccount(StatusActivity.this);

            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                status = "main";
                startTimer(6050L);
            }
        } else {
            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, PerfectInformationActivity.class);
                intent.putExtra("whereFrom", initParams(infoType));
                startActivity(intent);
            } else {
                status = "basic";
                startTimer(4050L);
            }
        }
    }

    /**
     * Like initPerfect, but the immediate incomplete case opens GenderSelectActivity. infoType is
     * whatever the last initBasic call stored, or 0 if there was none.
     */
    private void initRecommend(ImperfectBean bean) {
//        false:代表不通过  true:代表通过
        if (bean.getData().isAdopt()) {
            createMiMcAccount(StatusActivity.this);

            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                status = "main";
                startTimer(6050L);
            }
        } else {
            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, GenderSelectActivity.class);
                intent.putExtra("whereFrom", initParams(infoType));
                startActivity(intent);
            } else {
                status = "basic";
                startTimer(4050L);
            }
        }
    }

    /**
     * A var of -1 logs the chat user in and leads to MainActivity; any other value leads to
     * BasicDataActivity with the step from initParams. If the user already tapped (click equals
     * whereFrom), the jump is immediate. Otherwise a countdown runs: 6050 ms (first display 5) or
     * 4050 ms (first display 4050/1000 - 1 = 3).
     */
    private void initBasic(ImperfectBean bean) {
        infoType = bean.getData().getVar();
        if (infoType == -1) {
            createMiMcAccount(StatusActivity.this);

            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                status = "main";
                startTimer(6050L);
            }
        } else {
            if (TextUtils.equals(click, whereFrom)) {
                OrmosiaManager.getInstance().clear();
                finish();

                intent = new Intent(StatusActivity.this, BasicDataActivity.class);
                intent.putExtra("whereFrom", initParams(infoType));
                startActivity(intent);
            } else {
                status = "basic";
                startTimer(4050L);
            }
        }
    }

    /**
     * Reads back the login record that initMiMcAccount saved and does nothing if the record, its
     * data or the username is missing. Otherwise it gets a MIMCUser for that username from
     * UserManager and, only when that user is offline, enables SSO and logs it in.
     */
    public void createMiMcAccount(Context context) {
        if (SpUtils.getLoginRecordLandBean(context) != null) {
            LoginBean.DataBean dataBean = SpUtils.getLoginRecordLandBean(context).getData();
            if (dataBean != null) {
                String userId = dataBean.getUsername();
                if (!TextUtils.isEmpty(userId)) {
                    MIMCUser user = UserManager.getInstance().newMIMCUser(userId);
                    if (!user.isOnline()) {
                        user.enableSSO(true);
                        user.login();
                    }
                }
            }
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    private void setAlias(String alias) {
        // Either failure returns without binding, but initMiMcAccount still goes on to save the
        // login record and query the presenter.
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
        /**
         * 绑定账号
         */
        VIVOPushUtils.getInstance(getApplicationContext()).bindAlias(alias);
    }

    /**
     * For a reset ("2") it opens the login screen. For a binding ("3") it marks the tap in click
     * and re-requests the completion state, whose response then navigates at once. Every case then
     * clears the shared cache and finishes this screen.
     */
    @OnClick(R.id.status_tv_back_remarks)
    public void onViewClicked() {
        stopTimer();
        if (TextUtils.equals(whereFrom, "2")) {
            intent = new Intent(StatusActivity.this, ThirdPartyLoginActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(whereFrom, "3")) {
            click = whereFrom;
            initMiMcAccount(mBean);
        }
        OrmosiaManager.getInstance().clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a running countdown from firing onFinish and starting another
        // activity after this one is gone.
        super.onDestroy();
        stopTimer();
    }

    /**
     * 计时开始
     **/
    public void startTimer(long time_value) {
        // Counts down time_value milliseconds with a tick every 1000 ms.
        time = new TimeCount(time_value, 1000L);
        time.start();
    }

    /**
     * 计时暂停
     **/
    public void stopTimer() {
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 计时器
     **/
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Returns without navigating when the remarks view is no longer bound.
            if (tvRemarks == null) {
                return;
            }

            System.out.println("===========倒计时完成============" + seconds);

            // The assignment (seconds = 0) both resets the field and puts 0 into the text.
            String remarks = "系统<font color='#5D57ED'>" + (seconds = 0) + "</font>秒后自动";
            tvRemarks.setText(Html.fromHtml(remarks));

            // status is set before every startTimer call, so one of these branches builds the
            // intent.
            if (TextUtils.equals(status, "login")) {
                //退出登录
                LogoutUtils utils = new LogoutUtils(StatusActivity.this);
                utils.delayedExit();
                intent = new Intent(StatusActivity.this, ThirdPartyLoginActivity.class);
            } else if (TextUtils.equals(status, "main")) {
                intent = new Intent(StatusActivity.this, MainActivity.class);
            } else if (TextUtils.equals(status, "basic")) {
                intent = new Intent(StatusActivity.this, BasicDataActivity.class);
                intent.putExtra("whereFrom", initParams(infoType));
            }
            startActivity(intent);
            OrmosiaManager.getInstance().clear();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The cast applies to millisUntilFinished before dividing, so this is integer
            // division. With ticks near 6050, 5050, 4050, 3050, 2050 and 1050 ms it shows 5, 4, 3,
            // 2, 1, 0, reaching 0 on the last tick before onFinish.
            seconds = (int) millisUntilFinished / 1000 - 1;

            System.out.println("===========倒计时秒============" + seconds);
            System.out.println("===========倒计时毫秒============" + millisUntilFinished);
            if (tvRemarks == null) {
                return;
            }

            String remarks = "系统<font color='#5D57ED'>" + seconds + "</font>秒后自动";
            tvRemarks.setText(Html.fromHtml(remarks));
        }
    }

    /**
     * Maps the var code 0–4 to the step name given to the next screen; any other value, -1
     * included, falls back to "nickname".
     */
    public String initParams(int varParams) {
        String seriesString = "nickname";
        switch (varParams) {
            case 0:
                seriesString = "nickname";
                break;
            case 1:
                seriesString = "head";
                break;
            case 2:
                seriesString = "gender";
                break;
            case 3:
                seriesString = "birthday";
                break;
            case 4:
                seriesString = "habitation";
                break;
        }
        return seriesString;
    }
}
