/*
 * Opens the sign-in screen from the "my" tab and signs in once, moving the day count from 0 to 1.
 * A second tap two seconds later must only toast that today is signed, with the count still 1. The
 * red envelope then opens a dialog that states the reward and the new total.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The daily sign-in from the "my" tab counts the day once, and its reward (a bean per day signed) is added to my beans. */
public class SignInTest extends ProfileTestBase {

    @Test
    public void signInOncePerDayAndReward() throws Exception {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_sign_in) != null);
        main.findViewById(R.id.my_ll_sign_in).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        // A count of 0 shows user 4 had not signed in before.
        waitFor(() -> "0".equals(text(a, R.id.sign_in_tv_continue_days)));
        a.findViewById(R.id.sign_in_img_continue_days).performClick();
        waitFor(() -> "1".equals(text(a, R.id.sign_in_tv_continue_days)));
        // Runs two seconds of delayed main-looper tasks before the repeat tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.sign_in_img_continue_days).performClick();
        waitFor(() -> "今天已签到".equals(toast()));
        assertEquals("1", text(a, R.id.sign_in_tv_continue_days));
        a.findViewById(R.id.sign_in_img_red_envelope).performClick();
        // The dialog and its content view are polled for, since the reward reply comes after the
        // click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_content) != null);
        assertEquals("领取1豆子，现有1豆子", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_content)).getText().toString());
    }
}
