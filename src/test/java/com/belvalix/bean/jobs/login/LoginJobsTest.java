package com.belvalix.bean.jobs.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.view.CodeActivity;
import com.belvalix.bean.view.SmsLoginActivity;
import com.belvalix.bean.view.LoadingActivity;
import com.belvalix.bean.view.LoginTypeActivity;
import com.belvalix.bean.view.SimplifyLoginActivity;
import com.belvalix.bean.view.ThirdPartyLoginActivity;
import com.belvalix.bean.MainActivity;
import com.belvalix.bean.view.LoginActivity;
import com.belvalix.bean.view.RegisterActivity;
import com.belvalix.bean.view.ResetPwdActivity;
import com.belvalix.bean.view.StatusActivity;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login, registration and reset screens against the stand-in server. */
public class LoginJobsTest extends LoginTestBase {

    /** A number gets a code, the code logs in and the incomplete profile routes to basic data. */
    @Test
    public void smsLogin() throws Exception {
        Activity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        ((EditText) sms.findViewById(R.id.sms_login_edt_phone_number)).setText("13811112222");
        sms.findViewById(R.id.sms_login_tv_into).performClick();
        Intent code = next(sms);
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        Activity c = Robolectric.buildActivity(CodeActivity.class, code).setup().get();
        System.out.println("== CodeActivity\n" + visibleTexts(c));
        ((EditText) c.findViewById(R.id.code_edt_verification_code)).setText(smsCode("13811112222"));
        c.findViewById(R.id.code_tv_into).performClick();
        Intent basic = next(c);
        assertEquals(BasicDataActivity.class.getName(), basic.getComponent().getClassName());
        assertEquals("nickname", basic.getStringExtra("whereFrom"));
        assertEquals("13811112222", SpUtils.getLoginRecordLandBean(RuntimeEnvironment.getApplication()).getData().getUsername());
    }

    /** Phone and password log a complete profile straight into the home screen. */
    @Test
    public void passwordLogin() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_edt_phone, "13800000003");
        type(a, R.id.login_edt_pwd, "123456");
        ((CheckBox) a.findViewById(R.id.login_cbx_agree)).setChecked(true);
        a.findViewById(R.id.login_tv_login).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals(3, SpUtils.getLoginRecordLandBean(a).getData().getId());
    }

    /** Code and password register the number, which goes on to its profile; the server accepts that password. */
    @Test
    public void register() throws Exception {
        Activity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.register_edt_phone, "13822223333");
        a.findViewById(R.id.register_tv_get_verification_code).performClick();
        waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.register_tv_get_verification_code)).getText().toString().endsWith("s"));
        type(a, R.id.register_edt_verification_code, smsCode("13822223333"));
        tap(a, R.id.register_tv_register);
        assertEquals("请输入密码", toast());
        type(a, R.id.register_edt_pwd, "abc123");
        tap(a, R.id.register_tv_register);
        assertNewAccount(next(a));
        assertTrue(post("index.php/api/index/logon", "mobile=13822223333&password=abc123").contains("\"code\":200"));
    }

    /** Code and new password reset the password and open the result page. */
    @Test
    public void resetPassword() throws Exception {
        Activity a = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        tap(a, R.id.reset_pwd_tv_confirm);
        assertEquals("请输入手机号", toast());
        type(a, R.id.reset_pwd_edt_phone, "13800000004");
        a.findViewById(R.id.reset_pwd_tv_get_verification_code).performClick();
        waitFor(() -> smsCode("13800000004") != null);
        type(a, R.id.reset_pwd_edt_verification_code, smsCode("13800000004"));
        type(a, R.id.reset_pwd_edt_pwd, "newpw1");
        a.findViewById(R.id.reset_pwd_tv_confirm).performClick();
        Intent status = next(a);
        assertEquals(StatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("2", status.getStringExtra("whereFrom"));
        assertTrue(post("index.php/api/index/logon", "mobile=13800000004&password=newpw1").contains("\"code\":200"));
    }

    /** Asserts the screen opens the basic-data step and the login is stored under a new account. */
    static void assertNewAccount(Intent next) {
        assertEquals(BasicDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nickname", next.getStringExtra("whereFrom"));
        assertTrue(SpUtils.getLoginRecordLandBean(RuntimeEnvironment.getApplication()).getData().getToken().length() > 0);
    }

    /** The page shows the SIM's number; with the terms ticked its login button signs that number in, a spinner shows, the new account goes on to its profile. */
    @Test
    public void oneClickLogin() {
        sim("13866667777");
        Activity a = Robolectric.buildActivity(SimplifyLoginActivity.class).setup().get();
        View page = authPage();
        assertTrue(visibleTexts(page).contains("138****7777"));
        signIn(page);
        Intent loading = next(a);
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        Robolectric.buildActivity(LoadingActivity.class, loading).setup();
        assertNewAccount(next(a));
        assertEquals("13866667777", SpUtils.getLoginRecordLandBean(a).getData().getUsername());
    }

    /** Ticks the page's terms box and taps its login button. */
    static void signIn(View page) {
        ((CheckBox) viewWithText(page, "同意《认证服务条款》")).setChecked(true);
        viewWithText(page, "本机号码一键登录").performClick();
    }

    /** The hub's QQ button signs in through QQ and the backend; a new account goes on to its profile. */
    @Test
    public void qqLoginFromHub() {
        Activity a = Robolectric.buildActivity(ThirdPartyLoginActivity.class).setup().get();
        a.findViewById(R.id.third_party_login_img_QQ_login).performClick();
        assertNewAccount(next(a));
        assertTrue(SpUtils.getLoginRecordLandBean(a).getData().getUsername().startsWith("u"));
    }

    /** With the permission granted, "one-click login" signs the SIM's number in: a counsellor's SIM, the counsellor. */
    @Test
    public void loginTypeOneClick() {
        sim("13900000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        a.findViewById(R.id.login_type_tv_one_click_login).performClick();
        signIn(authPage());
        System.out.println("== after one-click: " + next(a).getComponent().getClassName());
        assertEquals(5, SpUtils.getLoginRecordLandBean(a).getData().getId());
    }

    /** Without a SIM the hub's one-click entry goes straight to SMS login. */
    @Test
    public void hubWithoutSim() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setSimState(android.telephony.TelephonyManager.SIM_STATE_ABSENT);
        Activity a = Robolectric.buildActivity(ThirdPartyLoginActivity.class).setup().get();
        a.findViewById(R.id.third_party_login_tv_sms).performClick();
        assertEquals(SmsLoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** A short password is refused on the screen; a wrong one is refused by the server; nobody is logged in. */
    @Test
    public void passwordLoginRefused() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.login_cbx_agree)).setChecked(true);
        tap(a, R.id.login_tv_login);
        assertEquals("请输入手机号", toast()); // an empty field prompts with its hint
        type(a, R.id.login_edt_phone, "13800000001");
        type(a, R.id.login_edt_pwd, "12345");
        tap(a, R.id.login_tv_login);
        assertEquals(a.getString(R.string.please_enter_6_12_digits_or_english_letters), ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_edt_pwd, "654321");
        tap(a, R.id.login_tv_login);
        long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 1500); // the server's refusal has come back
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(SpUtils.getLoginRecordLandBean(a));
    }

    /** A malformed number asks for no code; a wrong code logs nobody in and stays on the code screen. */
    @Test
    public void smsLoginRefused() throws Exception {
        Activity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        type(sms, R.id.sms_login_edt_phone_number, "1381111");
        tap(sms, R.id.sms_login_tv_into);
        assertNull(smsCode("1381111"));
        assertNull(shadowOf(sms).getNextStartedActivity());
        post("index.php/api/index/sms", "mobile=13855556666");
        Activity c = Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("phone", "13855556666").putExtra("whereFrom", "sms")).setup().get();
        tap(c, R.id.code_tv_into);
        assertEquals("请输入验证码", toast());
        type(c, R.id.code_edt_verification_code, "x" + smsCode("13855556666"));
        tap(c, R.id.code_tv_into);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码错误"));
        assertNull(shadowOf(c).getNextStartedActivity());
        assertNull(SpUtils.getLoginRecordLandBean(c));
    }
}
