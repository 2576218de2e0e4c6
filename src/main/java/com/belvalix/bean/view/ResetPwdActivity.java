/*
 * Runs a password-reset screen. The user enters a phone number and requests an SMS code, then
 * submits the code with a new password. Taps go through onViewClicked, which checks the trimmed
 * field text, shows a loading dialog and hands the values to ResetPresenter. The presenter answers
 * through returnSms and returnReset, which close that dialog. A successful SMS reply starts a
 * 60-second TimeCount that locks and relabels the get-code view until it finishes, and onDestroy
 * cancels it.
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

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.contract.ResetContract;
import com.belvalix.bean.presenter.ResetPresenter;

public class ResetPwdActivity extends BaseActivity implements ResetContract.View {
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
    @BindView(R.id.title_btn_back)
    ImageButton titleIBtnBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    /**
     * Created in onCreate after the views are bound, so onViewClicked relies on onCreate having
     * run; replies come back through the ResetContract.View methods below.
     */
    private ResetPresenter mPresenter;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle(getResources().getString(R.string.reset_pwd));
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        mPresenter = new ResetPresenter(this);
    }

    /**
     * Makes the shared title view visible, then sets its text in white.
     */
    private void setTvTitle(String string) {
        titleTvTitle.setVisibility(View.VISIBLE);
        titleTvTitle.setText(string);
        titleTvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The back arrow only finishes this activity and sets no result.
     */
    private void setIvBack() {
        titleIBtnBack.setVisibility(View.VISIBLE);
        titleIBtnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        titleIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Both bound views route here, and the view id picks the action. Each failed check shows a
     * toast and returns early, so the loading dialog and the request happen only once every check
     * passes.
     */
    @OnClick({R.id.reset_pwd_tv_get_verification_code, R.id.reset_pwd_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_pwd_tv_confirm:
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    // An empty field reuses that field's hint text as the toast message.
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
                // Only the minimum length is checked here: "abc12" (5 characters) stops with the
                // toast, while "abc123" goes on to the request.
                if (edtPwd.getText().toString().trim().length() < 6) {
                    showToast(getResources().getString(R.string.please_enter_6_12_digits_or_english_letters));
                    return;
                }
                // This dialog is closed in returnReset on success and on failure.
                showLoadingDialog();
                mPresenter.postReset(edtPhone.getText().toString().trim(), edtVerificationCode.getText().toString().trim(), edtPwd.getText().toString().trim());
                break;
            case R.id.reset_pwd_tv_get_verification_code:
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong(edtPhone.getHint().toString());
                    return;
                }
                if (!RegexUtils.isMobileSimple(edtPhone.getText().toString().trim())) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                // Closed again in returnSms whatever the result.
                showLoadingDialog();
                mPresenter.postSms(edtPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Holds the running countdown so onDestroy can cancel it; each startTimer call replaces it.
     */
    private TimeCount time;

    public void startTimer() {
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * The server message is toasted in both cases. On code 200 it opens StatusActivity with a
     * title and whereFrom "2", then finishes, so back does not return to the form. Any other code
     * only closes the dialog and leaves the inputs for another try.
     */
    @Override
    public void returnReset(BaseBean resetBean) {
        ToastUtils.showLong(resetBean.getMsg());
        if (resetBean != null && resetBean.getCode() == 200) {
            closeLoadingDialog();
            intent = new Intent(ResetPwdActivity.this, StatusActivity.class);
            intent.putExtra("title", "重置密码");
            intent.putExtra("whereFrom", "2");
            startActivity(intent);
            finish();
        } else {
            closeLoadingDialog();
        }
    }

    /**
     * Only a 200 reply starts the countdown. Otherwise the get-code view stays clickable so the
     * user can ask again.
     */
    @Override
    public void returnSms(BaseBean smsBean) {
        ToastUtils.showLong(smsBean.getMsg());
        if (smsBean != null && smsBean.getCode() == 200) {
            startTimer();
        }
        closeLoadingDialog();
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * After the full 60 seconds it restores the original label and allows taps again.
         */
        @Override
        public void onFinish() {
            tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            tvGetVerificationCode.setClickable(true);
        }

        /**
         * Disabling on every tick keeps the view locked for the whole countdown. Integer division
         * truncates: 45300 ms left shows "45s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setClickable(false);
            tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching this activity's views
        // after it is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    /**
     * Only ACTION_DOWN gets the keyboard check, then the normal Activity dispatch. Other actions
     * go straight to the window and fall back to onTouchEvent when nothing takes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hides the keyboard using the focused view's window token. The touch still
                    // goes on to its target.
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
     * Returns true only when the focused view is an EditText and the press lands outside its
     * bounds, taken from getLocationInWindow; edges count as outside. Example: an EditText at
     * (40,300) sized 600x100 keeps the keyboard for a press at (100,350) and hides it for one at
     * (100,450). Null or non-EditText focus gives false.
     */
    @Override
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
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
}
