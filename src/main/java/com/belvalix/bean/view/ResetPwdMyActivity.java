/*
 * Drives the password-reset screen: it binds the layout, sets up the title bar and creates a
 * ResetPresenter, then validates input and asks the presenter to send an SMS code or reset the
 * password. Clicks on confirm and get-code go through onViewClicked, which routes them via
 * SingleClickAspect to handleViewClick, and the back button takes the same route through
 * ResetPwdMyActivity$1. The presenter answers through returnSms, which starts a 60-second
 * countdown on success, and returnReset, which opens StatusActivity and finishes on success. Both
 * answers close the loading dialog opened before the request. Touching outside a focused EditText
 * hides the soft keyboard.
 */
package com.belvalix.bean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.BaseMyActivity;
import com.belvalix.bean.contract.ResetContract;
import com.belvalix.bean.presenter.ResetPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ResetPwdMyActivity extends BaseMyActivity  implements ResetContract.View{

    /**
     * Describes onViewClicked for the join point. It is filled by the static block below, which
     * must stay after this declaration so the null initializer does not overwrite it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.reset_pwd_edt_phone)
    EditText edtPhone;
    @BindView(R.id.reset_pwd_tv_phone)
    TextView tvPhone;
    @BindView(R.id.reset_pwd_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.reset_pwd_tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.reset_pwd_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.reset_pwd_edt_pwd)
    EditText edtPwd;

    private Intent intent;

    /**
     * Current countdown, kept so onDestroy can cancel it. It is replaced on each successful SMS
     * request.
     */
    private TimeCount time;

    private ResetPresenter mPresenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ResetPwdMyActivity.java", ResetPwdMyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.view.ResetPwdMyActivity", "android.view.View", "view", "", "void"), 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        // Must run before setIvBack and setTvTitle, which use titleIBtnBack and titleTvTitle. It
        // fills the @BindView fields and wires the @OnClick ids through
        // ResetPwdMyActivity_ViewBinding.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.reset_pwd));
        ImmersionBar.with(this).statusBarAlpha(0.3f).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        mPresenter = new ResetPresenter(this);
    }

    /**
     * 标题
     */
    private void setTvTitle(String title) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(title);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 左侧按钮
     */
    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        // Back clicks are routed through SingleClickAspect and end in finish().
        titleIBtnBack.setOnClickListener(new ResetPwdMyActivity$1(this));
    }

    /**
     * Holds the real click logic and is reached only through ResetPwdMyActivity$AjcClosure1 once
     * SingleClickAspect lets the click proceed. It is static, so it works on the activity passed
     * in. Each failed check shows one toast and returns early, so no request is sent until all
     * checks pass. Any other view id does nothing.
     */
    static final void handleViewClick(ResetPwdMyActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.reset_pwd_tv_confirm:
                // An empty field reports its own hint text as the message, so changing a hint in
                // the layout changes the toast.
                if (TextUtils.isEmpty(activity.edtPhone.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,activity.edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(activity.edtPhone.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,"请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(activity.edtVerificationCode.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,activity.edtVerificationCode.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(activity.edtPwd.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,activity.edtPwd.getHint().toString());
                    return;
                }
                // Only a minimum length is enforced, measured after trimming. For example, "
                // abc12 " becomes "abc12", which has length 5 and is rejected.
                if (activity.edtPwd.getText().toString().trim().length() < 6){
                    activity.showToast(activity.getResources().getString(R.string.please_enter_6_12_digits_or_english_letters));
                    return;
                }
                // The dialog opened here is closed in returnReset or returnSms when the presenter
                // answers.
                activity.showLoadingDialog();
                activity.mPresenter.postReset(activity.edtPhone.getText().toString().trim(),activity.edtVerificationCode.getText().toString().trim(),activity.edtPwd.getText().toString().trim());
                break;
            case R.id.reset_pwd_tv_get_verification_code:
                if (TextUtils.isEmpty(activity.edtPhone.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,activity.edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(activity.edtPhone.getText().toString().trim())){
                    ToastUtils.showShortToast(activity,"请输入正确的手机号");
                    return;
                }
                activity.showLoadingDialog();
                activity.mPresenter.postSms(activity.edtPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Builds a join point for this call and gives SingleClickAspect a closure over {this, v,
     * joinPoint}. The aspect decides whether handleViewClick runs, so repeated clicks may be
     * dropped there. Any throwable, checked or not, is rethrown unchanged.
     */
    @OnClick({R.id.reset_pwd_tv_confirm,R.id.reset_pwd_tv_get_verification_code})
    public void onViewClicked(View v) {
        try {
            // Runs the click handler through SingleClickAspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            singleClickAspect.aroundJoinPoint(new ResetPwdMyActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 启动  验证码 定时器
     */
    public void startTimer(){
        // Counts down 60000 ms with a tick every 1000 ms. While it runs, the get-code view shows
        // the seconds left and is not clickable.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * 重置密码返回数据
     * @param baseBean
     */
    @Override
    public void returnReset(BaseBean baseBean) {
        ToastUtils.showShortToast(this,baseBean.getMsg());
        // On code 200 the user is sent to StatusActivity with title and whereFrom extras, and this
        // screen finishes. Any other code only closes the dialog and leaves the form as it was.
        if (baseBean != null && baseBean.getCode() == 200){
            closeLoadingDialog();
            intent = new Intent(this,StatusActivity.class);
            intent.putExtra("title","重置密码");
            intent.putExtra("whereFrom","2");
            startActivity(intent);
            finish();
        }else {
            closeLoadingDialog();
        }
    }

    /**
     * 获取验证码返回数据
     * @param baseBean
     */
    @Override
    public void returnSms(BaseBean baseBean) {
        ToastUtils.showShortToast(this,baseBean.getMsg());
        // The countdown starts only on code 200, and the loading dialog closes either way.
        if (baseBean != null && baseBean.getCode() == 200){
            startTimer();
        }
        closeLoadingDialog();
    }

    /**
     * 自定义计时器
     */
    class TimeCount extends CountDownTimer{
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the view so a new code can be requested.
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setClickable(false);
            // Integer division floors the remaining time, so 59987 ms shows "59s".
            tvGetVerificationCode.setText(millisUntilFinished/1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the views of a destroyed activity.
        if (time != null){
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    /**
     * 点击非输入框 隐藏键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus. The keyboard is hidden before the event is dispatched, so
        // the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing consumes
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its window rectangle.
        // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
        // left 40, top 300, width 600 and height 120 give right 640 and bottom 420: a touch at
        // (100, 350) keeps the keyboard, while one at (100, 500) hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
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

    // Rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
