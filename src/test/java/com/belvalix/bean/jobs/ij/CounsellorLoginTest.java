package com.belvalix.bean.jobs.ij;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.psychology.view.LoginActivity;
import com.belvalix.bean.psychology.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J2: the counsellor logs in with an SMS code; a complete profile with courses opens the counsellor home. */
public class CounsellorLoginTest extends JobTest {

    static String smsCode(String mobile) throws Exception {
        Field f = Class.forName("stubserver.StubServer").getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        Field s = db.getClass().getDeclaredField("sms");
        s.setAccessible(true);
        return (String) ((Map<?, ?>) s.get(db)).get(mobile);
    }

    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void smsLoginOpensHome() throws Exception {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_edt_phone_number)).setText("13900000005");
        a.findViewById(R.id.login_tv_get_code).performClick();
        waitFor(() -> {
            try {
                return smsCode("13900000005") != null;
            } catch (Exception e) {
                return false;
            }
        });
        ((EditText) a.findViewById(R.id.login_edt_verification_code)).setText(smsCode("13900000005"));
        a.findViewById(R.id.login_tv_into).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
