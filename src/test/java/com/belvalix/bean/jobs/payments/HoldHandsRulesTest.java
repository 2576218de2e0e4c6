/*
 * Checks three rules of the hold-hands service. An unverified user who presses next step gets a
 * toast and stays on the step. A verified user who submits no contact method gets a toast, and the
 * server keeps an empty tel. A user without the paid service who opens the records from settings
 * gets a notice dialog, and no screen starts. Verification flags are set directly on the server's
 * user record through user() before the screen is built.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;

import com.belvalix.bean.R;
import com.belvalix.bean.view.HoldHandsInfoActivity;
import com.belvalix.bean.view.HoldHandsSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the hold-hands service: the checklist gates the application; settings need the paid service. */
public class HoldHandsRulesTest extends PayTest {

    @Test
    public void unverifiedUserIsStopped() throws Exception {
        loginAs("13800000003");
        Activity a = Robolectric.buildActivity(HoldHandsInfoActivity.class).setup().get();
        // The next step button shows only once the checklist has loaded; a click before that would
        // test nothing.
        waitFor(() -> a.findViewById(R.id.hold_hands_info_tv_next_step).isShown());
        a.findViewById(R.id.hold_hands_info_tv_next_step).performClick();
        String msg = a.getString(R.string.have_not_met_the_above_conditions_please_retry_after_authentication);
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // The button is still shown after the toast, so the user did not leave the step.
        assertTrue(a.findViewById(R.id.hold_hands_info_tv_next_step).isShown());
    }

    @Test
    public void emptyContactSendsNothing() throws Exception {
        loginAs("13800000004");
        // Sets the three checks on the server record, which passes the checklist so the submit
        // button appears.
        for (String k : new String[]{"idcard", "face", "education_att"}) user("13800000004").addProperty(k, 1);
        Activity a = Robolectric.buildActivity(HoldHandsInfoActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.hold_hands_info_tv_submit).isShown());
        a.findViewById(R.id.hold_hands_info_tv_submit).performClick();
        // The toast is checked right away, before idling, since the empty-contact check shows it
        // within the click itself.
        assertEquals(a.getString(R.string.tip_select_at_least_one_contact_method), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // After idling, the server's contact info still has an empty tel, so nothing was sent.
        assertTrue(post("index.php/api/Svip/get_my_cont_info", "token=" + user("13800000004").get("token").getAsString()).contains("\"tel\":\"\""));
    }

    @Test
    public void settingsNeedTheService() throws Exception {
        loginAs("13800000001");
        Activity s = Robolectric.buildActivity(HoldHandsSettingActivity.class).setup().get();
        // Idling lets the settings screen finish loading before records is tapped.
        shadowOf(getMainLooper()).idle();
        s.findViewById(R.id.hold_hands_setting_ll_records).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notice_ll_operate) != null);
        // No activity was started: the notice dialog appears instead of the records screen.
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
