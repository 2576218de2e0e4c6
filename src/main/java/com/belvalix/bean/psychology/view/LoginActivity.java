/*
 * Login screen for the counsellor role: the phone form requests an SMS code and logs in through
 * LoginPresenter, whose answers come back in the return* callbacks. A successful login saves the
 * record, registers and logs in the JMessage IM account, then routes by profile: no city opens the
 * city picker, a missing birthday, nickname or sex opens TutorActivity, otherwise postMust leads
 * to returnMust, then getCoach, then returnGetCoach. A stored login record with identity
 * "psychology" takes the same routing in onCreate. Clicks pass through SingleClickAspect before
 * reaching onViewClickedBody.
 */
package com.belvalix.bean.psychology.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.contract.LoginContract;
import com.belvalix.bean.psychology.entity.PersonalDataBean;
import com.belvalix.bean.psychology.entity.SmsBean;
import com.belvalix.bean.psychology.presenter.LoginPresenter;
import com.belvalix.bean.utils.CompressImageUtil;
import com.belvalix.bean.utils.DateUtils;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginActivity extends MyBaseActivity implements LoginContract.View {
    /**
     * Describes the execution of onViewClicked; set once in the static block and reused for every
     * join point built in onViewClicked.
     */
    private static JoinPoint.StaticPart ajc$staticPart;
    private static final String TAG = LoginActivity.class.getSimpleName();
    private LoginPresenter mPresenter;
    @BindView(R.id.login_edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.login_edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.login_tv_get_code)
    TextView loginTvGetCode;
    /**
     * Created anew on each successful SMS send and cancelled in onDestroy.
     */
    private TimeCount time;//计时器
    /**
     * Shared by the two explain cases in onViewClickedBody; holds the last Intent started.
     */
    private Intent intent;

    /**
     * Assigned only on the auto-login path of onCreate, so it stays null after a manual login.
     */
    private LoginBean mLoginBean;

    static {
        // Runs at class initialization, before any instance can receive a click, so ajc$staticPart
        // is set by the time onViewClicked needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belvalix.bean.psychology.view.LoginActivity", "android.view.View", "view", "", "void"), 283);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves mPresenter null and no layout or view bindings in place for this
        // instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //已有实例被带到前台时直接关闭
            finish();
            return;
        }
        // Created before the auto-login branch because that branch may call postMust straight
        // away.
        mPresenter = new LoginPresenter(this);
        //自动登入
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            // The record is read twice; the second read is the one kept. Only the identity
            // "psychology" triggers routing; any other identity falls through to show the form.
            mLoginBean = SpUtils.getLoginRecordLandBean(this);
            if (TextUtils.equals(SpUtils.getIdentity(this), "psychology")) {
                // 心理
                if (TextUtils.isEmpty(mLoginBean.getData().getCity())) {
                    // An empty city is checked first and wins over the other fields; the picker
                    // gets whereFrom "login" and the (empty) city.
                    Intent intent = new Intent(this, PsychologyCityActivity.class);
                    intent.putExtra("whereFrom", "login");
                    intent.putExtra("selectCity", mLoginBean.getData().getCity());
                    startActivity(intent);
                    finish();
                } else if (TextUtils.isEmpty(mLoginBean.getData().getBirthday()) || TextUtils.isEmpty(mLoginBean.getData().getNickname()) || TextUtils.isEmpty(mLoginBean.getData().getSex())) {
                    // Reached when the city is set but any of birthday, nickname or sex is empty.
                    startActivity(new Intent(this, TutorActivity.class));
                    finish();
                } else {
                    // Full profile: the answer arrives in returnMust, which continues the routing.
                    mPresenter.postMust(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
                }
            }
        }
        // The layout is set even on the branches above that called finish(); ButterKnife.bind must
        // follow it because the binding looks each view up by id and requires it.
        setBaseContentView(R.layout.activity_login_psychology);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("情感咨询师登录");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        // The dialog cannot be closed by back or outside touch, so one of the two buttons must be
        // pressed; each button's handler goes through SingleClickAspect.
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示")
                .setMessage("当前还有必要权限没有授权，是否前往授权？")
                .setCancelable(false)
                .setPositiveButton("前往", new GoSettingListener(this))
                .setNegativeButton("放弃", new DismissListener(this))
                .show();
    }

    /**
     * Called from GoSettingListener.onClickBody after the dialog is dismissed; package-private so
     * that listener can reach it.
     */
    final void goToAppSetting() {
    }

    /***
     * 登录极光IM，用户不存在时先注册
     *
     * @param bean     登录信息
     * @param username 极光账号
     * @param password 极光密码
     */
    public void loginJMessage(LoginBean bean, final String username, final String password) {
        // The result arrives in a BasicCallback: code 0 saves the record and identity and routes
        // the same three ways as onCreate, a message of exactly "user not exist" leads to
        // registration, and any other failure is shown as a toast.
        JMessageClient.login(username, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    // 保存登录状态
                    SpUtils.saveLoginRecordLand(LoginActivity.this, bean);
                    SpUtils.saveIdentity(LoginActivity.this, "psychology");
                    // 登录成功
                    // 情感咨询师
                    if (TextUtils.isEmpty(bean.getData().getCity())) {
                        Intent intent = new Intent(LoginActivity.this, PsychologyCityActivity.class);
                        intent.putExtra("whereFrom", "login");
                        intent.putExtra("selectCity", bean.getData().getCity());
                        startActivity(intent);
                        finish();
                    } else if (!TextUtils.isEmpty(bean.getData().getBirthday()) && !TextUtils.isEmpty(bean.getData().getNickname()) && !TextUtils.isEmpty(bean.getData().getSex())) {
                        mPresenter.postMust(bean.getData().getToken(), bean.getData().getId());
                    } else {
                        Intent intent = new Intent(LoginActivity.this, TutorActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (TextUtils.equals(responseMessage, "user not exist")) {
                    //第一次使用，先进行注册
                    registerJMessage(bean, username, password);
                } else {
                    ToastUtils.showShortToast(LoginActivity.this, responseMessage);
                }
            }
        });
    }

    /**
     * Registers the IM account and, for either accepted result code, logs in with the same
     * credentials so that loginJMessage does the routing; any other code shows the message.
     */
    public void registerJMessage(final LoginBean bean, final String username, final String password) {
        JMessageClient.register(username, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0 || responseCode == 898001) {
                    // 注册成功或账号已存在
                    loginJMessage(bean, username, password);
                } else {
                    // 注册失败
                    showToast(responseMessage);
                }
            }
        });
    }

    /**
     * Static so OnViewClickedClosure can call it with the activity passed in; reached only when
     * SingleClickAspect proceeds, and dispatches on the clicked view's id.
     */
    static final void onViewClickedBody(LoginActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.login_tv_into:
                //登入
                if (!TextUtils.isEmpty(activity.edtPhoneNumber.getText().toString().trim())) {
                    // The phone is trimmed before the empty and RegexUtils.isMobileSimple checks;
                    // the code must be exactly 4 characters in its raw text, while login receives
                    // the trimmed text.
                    if (RegexUtils.isMobileSimple(activity.edtPhoneNumber.getText().toString().trim())) {
                        if (activity.edtVerificationCode.getText().toString().length() == 4) {
                            // The loading dialog is closed in returnLogin when the answer arrives.
                            activity.showLoadingDialog();
                            activity.mPresenter.login(activity.edtPhoneNumber.getText().toString().trim(), activity.edtVerificationCode.getText().toString().trim());
                        } else {
                            ToastUtils.showShortToast(activity, "请输入正确的验证码");
                        }
                    } else {
                        ToastUtils.showShortToast(activity, "请输入正确的手机号");
                    }
                } else {
                    // An empty phone gets the same "enter a correct phone number" toast as a
                    // malformed one.
                    ToastUtils.showShortToast(activity, "请输入正确的手机号");
                }
                break;
            case R.id.login_tv_explain_one:
                //免责声明
                activity.intent = new Intent(activity, NoFunctionActivity.class);
                // Both explain entries open NoFunctionActivity and differ only in the "title"
                // extra.
                activity.intent.putExtra("title", "免责声明");
                activity.startActivity(activity.intent);
                break;
            case R.id.login_tv_explain_two:
                //安全手册
                activity.intent = new Intent(activity, NoFunctionActivity.class);
                activity.intent.putExtra("title", "安全手册");
                activity.startActivity(activity.intent);
                break;
            case R.id.login_tv_get_code:
                if (!TextUtils.isEmpty(activity.edtPhoneNumber.getText().toString().trim())) {
                    if (RegexUtils.isMobileSimple(activity.edtPhoneNumber.getText().toString().trim())) {
                        // The result comes back in returnSms, which starts the countdown on code
                        // 200.
                        activity.mPresenter.sms(activity.edtPhoneNumber.getText().toString().trim());
                    } else {
                        ToastUtils.showShortToast(activity, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showShortToast(activity, "请输入正确的手机号");
                }

                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife routes clicks on the four listed ids here; the method builds a join point and
     * closure so that SingleClickAspect.aroundJoinPoint decides whether onViewClickedBody runs.
     */
    @OnClick({R.id.login_tv_into, R.id.login_tv_explain_one, R.id.login_tv_explain_two, R.id.login_tv_get_code})
    public void onViewClicked(View view) {
        // 点击处理交由 SingleClickAspect 包裹执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // OnViewClickedClosure.run reads this array by index, and state[0] being a
            // LoginActivity is what sends it to this class's body.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new OnViewClickedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything the aspect or body throws, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void returnSms(SmsBean smsBean) {
        if (smsBean.getCode() == 200) {
            ToastUtils.showShortToast(this, "发送成功");
            // 60000 ms total with 1000 ms ticks, so the button text counts down from about "60s"
            // and is restored in onFinish.
            time = new TimeCount(60000, 1000);
            time.start();
        } else {
            ToastUtils.showShortToast(this, smsBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent; cancelling stops ticks from reaching the view after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner (non-static) class, so it reads the owning activity's loginTvGetCode field directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The field is nulled by the view binding's unbind, hence the check in both callbacks.
            if (loginTvGetCode != null) {
                loginTvGetCode.setText("获取验证码");
                loginTvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            if (loginTvGetCode != null) {
                // Set on every tick so no new code can be requested until onFinish makes it
                // clickable again.
                loginTvGetCode.setClickable(false);
                // Integer division drops the remainder: 42750 ms left shows "42s".
                loginTvGetCode.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    public void returnLogin(LoginBean loginBean) {
        // A null bean neither saves nor toasts, but the loading dialog is still closed below.
        if (loginBean != null && loginBean.getCode() == 200) {
            // 登录成功
            // 保存登录状态
            SpUtils.saveLoginRecordLand(LoginActivity.this, loginBean);
            SpUtils.saveIdentity(LoginActivity.this, "psychology");
            // 第一次激活登陆
            registerJMessage(loginBean, "mind_" + loginBean.getData().getMobile(), "JMESSAGE_PASSWORD_PLACEHOLDER");
        } else if (loginBean != null) {
            ToastUtils.showShortToast(LoginActivity.this, loginBean.getMsg());
        }
        // Runs on every outcome, closing the dialog opened in onViewClickedBody.
        closeLoadingDialog();
    }

    @Override
    public void returnGetCoach(PersonalDataBean personalDataBean) {
        // Only code 200 acts; any other answer, or null, is ignored without a message.
        if (personalDataBean != null && personalDataBean.getCode() == 200) {
            // The IM profile sync starts before navigation, so its callbacks and the avatar thread
            // may finish after this activity has finished.
            upDateJMessageMyInfo(personalDataBean);

            // 判断是否有课程
            List<PersonalDataBean.DataBean.CurriculumBean> curriculum = personalDataBean.getData().getCurriculum();
            // A null or empty curriculum opens TeachSettingsActivity with whereFrom "1"; otherwise
            // MainActivity opens.
            if (curriculum == null || curriculum.size() == 0) {
                // 没有课程
                Intent intent = new Intent(LoginActivity.this, TeachSettingsActivity.class);
                intent.putExtra("whereFrom", "1");
                startActivity(intent);
            } else {
                // 有课程
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            finish();
            // Also deregisters this activity from OrmosiaManager after finishing it.
            OrmosiaManager.getInstance().removeActivity(this);
        }
    }

    @Override
    public void returnMust(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            // Reread from SpUtils because the mLoginBean field is set only on the auto-login path,
            // and this local shadows it.
            LoginBean mLoginBean = SpUtils.getLoginRecordLandBean(LoginActivity.this);
            mPresenter.getCoach(mLoginBean.getData().getToken(), mLoginBean.getData().getId());
        } else if (baseBean != null && baseBean.getCode() == 202) {
            Intent intent = new Intent(this, PersonalDataActivity.class);
            intent.putExtra("whereFrom", "1");
            startActivity(intent);
            finish();
            OrmosiaManager.getInstance().removeActivity(this);
        } else if (baseBean != null) {
            showToast(baseBean.getMsg());
        }
    }

    /**
     * 更新Jmessage资料
     */
    public void upDateJMessageMyInfo(PersonalDataBean personalDataBean) {
        // Copies the non-empty profile fields onto the IM user info: the nickname is decoded
        // through EmojiUtils and the birthday converted with DateUtils.getToLong. The avatar is
        // handled separately on a new thread.
        final PersonalDataBean.DataBean mPersonal = personalDataBean.getData();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null && mPersonal != null) {
            if (!TextUtils.isEmpty(mPersonal.getNickname())) {// 昵称
                myInfo.setNickname(EmojiUtils.decode(mPersonal.getNickname()));
            }
            if (!TextUtils.isEmpty(mPersonal.getBirthday())) {// 生日
                myInfo.setBirthday(DateUtils.getToLong(mPersonal.getBirthday()));
            }
            if (!TextUtils.isEmpty(mPersonal.getSex())) {// 性别
                // "2" or "女" sets female, "1" or "男" sets male; any other value leaves the gender
                // unchanged.
                if (TextUtils.equals(mPersonal.getSex(), "2") || TextUtils.equals(mPersonal.getSex(), "女")) {
                    myInfo.setGender(UserInfo.Gender.female);
                } else if (TextUtils.equals(mPersonal.getSex(), "1") || TextUtils.equals(mPersonal.getSex(), "男")) {
                    myInfo.setGender(UserInfo.Gender.male);
                }
            }
            // Sends every field; the result is only logged.
            JMessageClient.updateMyInfo(UserInfo.Field.all, myInfo, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {
                        Log.e(TAG, "极光账号信息更新成功");
                    } else {
                        Log.e(TAG, responseMessage);
                    }
                }
            });
        }

        // Loading the bitmap, saving it to a file named after the current time in milliseconds
        // plus ".jpg", and uploading it happen on a new thread, off the caller's thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mPersonal.getHead())) {
                    Bitmap bitMap = CompressImageUtil.returnBitMap(mPersonal.getHead());
                    JMessageClient.updateUserAvatar(CompressImageUtil.saveFile(LoginActivity.this, bitMap, System.currentTimeMillis() + ".jpg"), new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                Log.e(TAG, "极光账号头像更新成功");
                            } else {
                                Log.e(TAG, responseMessage);
                            }
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Lets the checked Throwable from the aspect propagate from onViewClicked, which declares no
     * checked exceptions; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
