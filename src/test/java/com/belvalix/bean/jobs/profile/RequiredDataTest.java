/*
 * Drives the required-data screen through Robolectric against the stub server. open() edits the
 * stub user, builds the info screen, taps its edit row, builds the required-data activity from the
 * recorded intent and waits until the weight is shown. input() taps a row, types into the newest
 * dialog and confirms it. Each test logs in first, edits through input(), then polls the user/get
 * API until the stored value appears; the refused weight is instead checked by its toast, the
 * still-open dialog and the value's absence.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.view.HoldHandsInfoActivity;
import com.belvalix.bean.view.RequiredDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The required data of the paid hold-hands service, reached from its application screen: weight and company stored. */
public class RequiredDataTest extends ProfileTestBase {

    /** A user whose data is not complete yet (no head image): the "edit info" step is open. */
    static RequiredDataActivity open(String mobile) {
        // The stub user is changed before any screen is built, so the load the info screen starts
        // already sees the empty head field.
        StubServer.setUser(mobile, "head", "");
        HoldHandsInfoActivity h = Robolectric.buildActivity(HoldHandsInfoActivity.class).setup().get();
        waitFor(() -> !loading());
        h.findViewById(R.id.hold_hands_info_ll_edit_info).performClick();
        // The click only records the intent and Robolectric does not launch it, so the next
        // activity is built from that intent here.
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(RequiredDataActivity.class.getName(), next.getComponent().getClassName());
        RequiredDataActivity a = Robolectric.buildActivity(RequiredDataActivity.class, next).setup().get();
        // Waiting for a non-empty weight, not only for loading to end, makes sure the user's data
        // is bound to the views before any row is edited.
        waitFor(() -> !loading() && !text(a, R.id.required_data_tv_weight).isEmpty());
        return a;
    }

    static Dialog input(RequiredDataActivity a, int row, String value) {
        a.findViewById(row).performClick();
        // The newest dialog is taken as the one the row opened; it is returned so a caller can
        // check whether it stayed open.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_edt_content)).setText(value);
        d.findViewById(R.id.dialog_input_tv_confirm).performClick();
        return d;
    }

    @Test
    public void editWeightAndCompany() throws Exception {
        String token = loginAs("13800000004").getData().getToken();
        String mobile = "13800000004";
        RequiredDataActivity a = open(mobile);
        input(a, R.id.required_data_ll_weight, "72");
        // Typing 72 is expected to be stored with a kg suffix, as "72kg" in the user/get reply.
        waitFor(() -> api("user/get", "token=" + token).contains("\"weight\":\"72kg\""));
        // The company row is tapped only after the loading from the weight save has ended.
        waitFor(() -> !loading());
        input(a, R.id.required_data_ll_company, "Acme");
        waitFor(() -> api("user/get", "token=" + token).contains("\"company\":\"Acme\""));
        waitFor(() -> "Acme".equals(text(a, R.id.required_data_tv_company)));
    }

    /** A nickname with an emoji shows as typed once stored. */
    @Test
    public void emojiNicknameShowsAsTyped() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        RequiredDataActivity a = open("13800000001");
        input(a, R.id.required_data_ll_nickname, "小明😀");
        waitFor(() -> api("user/get", "token=" + token).contains("小明"));
        // The poll ends once the name starts with 小明, and the assertion after it then demands the
        // emoji as well, so a name shown without the emoji fails instead of timing out.
        waitFor(() -> !loading() && text(a, R.id.required_data_tv_nickname).startsWith("小明"));
        assertEquals("小明😀", text(a, R.id.required_data_tv_nickname));
    }

    /** A weight over 200 kg is refused with its message and not stored. */
    @Test
    public void tooHeavyIsRefused() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        String mobile = "13800000002";
        RequiredDataActivity a = open(mobile);
        Dialog d = input(a, R.id.required_data_ll_weight, "250");
        // The toast and the open dialog are checked right after the click with no wait, since both
        // come from the click itself.
        assertEquals(a.getString(R.string.the_maximum_weight_cannot_exceed_200_kg), toast());
        assertTrue(d.isShowing());
        assertFalse(api("user/get", "token=" + token).contains("250kg"));
    }
}
