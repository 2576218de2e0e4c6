/*
 * Logs a counsellor in through LoginActivity with an SMS code read back from the server via
 * smsCode, and checks both the route to MainActivity and the rejection of a malformed number and
 * of a wrong code. Each test builds its own LoginActivity, types into its fields and clicks,
 * waiting with waitFor wherever the server answers asynchronously.
 */
package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.view.LoginActivity;
import com.belvalix.bean.psychology.view.MainActivity;
import com.belvalix.bean.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The counsellor logs in with an SMS code; a complete profile with courses opens the counsellor home. */
public class CounsellorLoginTest extends CounsellingTestBase {

    @Test
    public void smsLoginOpensHome() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_edt_phone_number)).setText("13900000005");
        a.findViewById(R.id.login_tv_get_code).performClick();
        // The server creates the code after the request, and smsCode stays null until then.
        waitFor(() -> smsCode("13900000005") != null);
        ((EditText) a.findViewById(R.id.login_edt_verification_code)).setText(smsCode("13900000005"));
        a.findViewById(R.id.login_tv_into).performClick();
        // This counsellor's profile is complete, so the activity started after login must be the
        // home.
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** A malformed number asks for a correct one and sends nothing; a wrong code shows the server's message and logs nobody in. */
    @Test
    public void badNumberAndWrongCode() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_edt_phone_number)).setText("12345");
        click(a.findViewById(R.id.login_tv_get_code));
        // The number is rejected before any request, so the toast can be read straight after the
        // click.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code stored for the short number shows that no SMS request reached the server.
        assertNull(smsCode("12345"));
        ((EditText) a.findViewById(R.id.login_edt_phone_number)).setText("13900000005");
        ((EditText) a.findViewById(R.id.login_edt_verification_code)).setText("0000");
        click(a.findViewById(R.id.login_tv_into));
        // The wrong-code toast comes from the server's reply, hence the wait.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No stored login record and no started activity together show the failed login signed
        // nobody in.
        assertNull(SpUtils.getLoginRecordLandBean(a));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
