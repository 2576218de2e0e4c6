package com.belvalix.bean.jobs.ij;

import android.app.Activity;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.view.LoginActivity;
import com.belvalix.bean.psychology.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** J2: the counsellor logs in with an SMS code; a complete profile with courses opens the counsellor home. */
public class CounsellorLoginTest extends IjTest {

    @Test
    public void smsLoginOpensHome() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_edt_phone_number)).setText("13900000005");
        a.findViewById(R.id.login_tv_get_code).performClick();
        waitFor(() -> smsCode("13900000005") != null);
        ((EditText) a.findViewById(R.id.login_edt_verification_code)).setText(smsCode("13900000005"));
        a.findViewById(R.id.login_tv_into).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
