/*
 * Checks three account flows against the screens and the server. A QQ login without a phone goes
 * through the bind screen and the code screen, with the SMS code read from the server's store. The
 * bound number then logs in by SMS as the same account but cannot log in with the password. The
 * reset result page counts down to the login hub, and confirming logout in the settings opens the
 * hub. Both of these last tests check that the stored login record is gone.
 */
package com.belvalix.bean.jobs.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CodeActivity;
import com.belvalix.bean.view.LoginActivity;
import com.belvalix.bean.view.MobileBindActivity;
import com.belvalix.bean.view.SettingActivity;
import com.belvalix.bean.view.StatusActivity;
import com.belvalix.bean.view.ThirdPartyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone to a QQ account, the result page, logging out. */
public class AccountJobsTest extends LoginTestBase {

    /** A QQ login without a phone binds a number by SMS code; the account then logs in with it, by no password the app holds. */
    @Test
    public void bindPhoneAfterQqLogin() throws Exception {
        SpUtils.saveBoolean(RuntimeEnvironment.getApplication(), true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_ll_QQ_login).performClick();
        Intent bind = next(login);
        assertEquals(MobileBindActivity.class.getName(), bind.getComponent().getClassName());
        Activity b = Robolectric.buildActivity(MobileBindActivity.class, bind).setup().get();
        ((EditText) b.findViewById(R.id.mobile_bind_edt_phone)).setText("13844445555");
        b.findViewById(R.id.mobile_bind_tv_confirm).performClick();
        Intent code = next(b);
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        Activity c = Robolectric.buildActivity(CodeActivity.class, code).setup().get();
        ((EditText) c.findViewById(R.id.code_edt_verification_code)).setText(smsCode("13844445555"));
        c.findViewById(R.id.code_tv_into).performClick();
        waitFor(c::isFinishing);
        // 10050 is the result code the code screen sets once binding succeeds.
        assertEquals(10050, shadowOf(c).getResultCode());
        // Requests a fresh code for the number, which the next line reads for the SMS login.
        post("index.php/api/index/sms", "mobile=13844445555");
        String logon = post("index.php/api/index/smsLogon", "mobile=13844445555&sms=" + smsCode("13844445555"));
        // The trailing comma makes the match exact, so an "in" of 1 would not match an id of 10.
        assertTrue(logon, logon.contains("\"id\":" + bind.getStringExtra("in") + ","));
        // The bound account holds no password the app set, so a password login is refused with the
        // server's error text.
        assertTrue(post("index.php/api/index/logon", "mobile=13844445555&password=qw123456").contains("密码错误"));
    }

    /** After a reset the result page counts down and returns to the login hub, logged out. */
    @Test
    public void resetResultCountsDownToLogin() throws Exception {
        loginAs("13800000001");
        Activity s = Robolectric.buildActivity(StatusActivity.class,
                new Intent().putExtra("title", "重置密码").putExtra("whereFrom", "2")).setup().get();
        assertTrue(visibleTexts(s).contains(s.getString(R.string.reset_pwd_success)));
        // Seven seconds of looper time cover the whole countdown, after which the hub is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(ThirdPartyLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(SpUtils.getLoginRecordLandBean(s));
    }

    /** "log out" in the settings, confirmed, clears the stored login and opens the login hub. */
    @Test
    public void logoutFromSettings() throws Exception {
        loginAs("13800000002");
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.setting_tv_exit_login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The latest dialog is the confirmation shown by the logout tap.
        confirm.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        assertEquals(ThirdPartyLoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(SpUtils.getLoginRecordLandBean(s));
        // The flag read by SpUtils.getBoolean is still true after logout.
        assertTrue(SpUtils.getBoolean(s));
    }
}
