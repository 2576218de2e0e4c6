/*
 * Drives the hold-hands application from start to end against the stub server. The agreement
 * screen is accepted, which must record hands_agree on the server's user and start
 * HoldHandsInfoActivity. That screen is then built from the captured intent, filled with a phone
 * and a WeChat id, and submitted. Success is checked three ways: a row appears in the server's
 * cont table, the contact-info endpoint returns the WeChat id, and the next-step button shows once
 * no dialog is open.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.view.HoldHandsActivity;
import com.belvalix.bean.view.HoldHandsInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agree to the hold-hands terms, pass the checklist, set and confirm the contact. */
public class HoldHandsTest extends PayTest {

    @Test
    public void applyForHoldHands() throws Exception {
        loginAs("13800000001");
        JsonObject me = user("13800000001");
        // Marks ID card, face and education as done on the server-side user record before the
        // screen loads, so the checklist step can pass.
        for (String k : new String[]{"idcard", "face", "education_att"}) me.addProperty(k, 1);
        Activity h = Robolectric.buildActivity(HoldHandsActivity.class).setup().get();
        h.findViewById(R.id.hold_hands_tv_confirm).performClick();
        waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(HoldHandsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, me.get("hands_agree").getAsInt());

        // Building from the captured intent keeps whatever extras the agreement screen set. The
        // wait needs both the submit button shown and the latest dialog closed, so loading has
        // ended before the fields are typed into.
        Activity a = Robolectric.buildActivity(HoldHandsInfoActivity.class, next).setup().get();
        waitFor(() -> a.findViewById(R.id.hold_hands_info_tv_submit).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) a.findViewById(R.id.hold_hands_info_edt_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.hold_hands_info_edt_wechat)).setText("linwx");
        a.findViewById(R.id.hold_hands_info_tv_submit).performClick();
        // db("t", "cont") returns the server's contact table as a list, and polling until it is
        // non-empty waits for the submit request to arrive.
        waitFor(() -> !((List<?>) db("t", "cont")).isEmpty());
        assertTrue(post("index.php/api/Svip/get_my_cont_info", "token=" + me.get("token").getAsString()).contains("\"wx\":\"linwx\""));
        waitFor(() -> a.findViewById(R.id.hold_hands_info_tv_next_step).isShown() && !ShadowDialog.getLatestDialog().isShowing());
    }
}
