/*
 * Runs one flow across two users of the paid hold-hands service; both get it on their server
 * records. User 1 saves a contact with a tel and a WeChat id. User 2 opens user 1's info and must
 * see the WeChat id, which should leave a viewer record. User 1 then opens settings, checks the
 * instructions page, switches the contact off through the switch dialog and confirms the change on
 * the server. Last, user 1 opens the records list, which must name Chen. The order of the loginAs
 * calls decides whose session each screen runs under.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.HoldHandsInfoActivity;
import com.belvalix.bean.view.HoldHandsRecordsActivity;
import com.belvalix.bean.view.HoldHandsSettingActivity;
import com.belvalix.bean.view.NoFunctionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hold-hands members only (set inside the test: the service is paid).
 * A member views a partner's contact; the partner's settings switch the contact off and their
 * records list who viewed them.
 */
public class HoldHandsSettingTest extends PayTest {

    @Test
    public void contactViewedThenSettingsAndRecords() throws Exception {
        // Saves user 1's contact before the hands flags are set; the token comes from the login
        // made inline.
        post("index.php/api/Svip/cont_info", "token=" + loginAs("13800000001").getData().getToken() + "&tel=13800000001&wx=linwx");
        user("13800000001").addProperty("hands", 1);
        user("13800000002").addProperty("hands", 1);

        loginAs("13800000002");
        // cid 1 selects the partner. Waiting for linwx shows the screen loaded user 1's contact.
        Activity v = Robolectric.buildActivity(HoldHandsInfoActivity.class, new Intent().putExtra("cid", 1)).setup().get();
        waitFor(() -> visibleTexts(v).contains("linwx"));

        loginAs("13800000001");
        Activity s = Robolectric.buildActivity(HoldHandsSettingActivity.class).setup().get();
        // The settings test waits until the latest dialog has closed before it taps anything.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        s.findViewById(R.id.hold_hands_setting_tv_instructions).performClick(); // the instructions page shows the server's text
        // The instructions tap is only recorded as an intent; NoFunctionActivity is built from it
        // to reach its web view.
        WebView page = Robolectric.buildActivity(NoFunctionActivity.class, shadowOf(s).getNextStartedActivity()).setup().get().findViewById(R.id.no_function_web_view);
        // The check reads the last data passed to loadDataWithBaseURL, which must hold the
        // server's instructions text.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("牵手说明："));
        s.findViewById(R.id.hold_hands_setting_ll_show).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_switch_setting_img_status) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Tapping the status image toggles the contact switch; the status line is then polled
        // until it reads the closed text.
        d.findViewById(R.id.dialog_switch_setting_img_status).performClick();
        TextView status = d.findViewById(R.id.dialog_switch_setting_tv_status);
        waitFor(() -> status.getText().toString().equals(s.getString(R.string.contact_is_closed)));
        // on_off 0 on the server confirms the switch was stored, not only shown on screen.
        assertTrue(post("index.php/api/Svip/get_my_cont_info", "token=" + user("13800000001").get("token").getAsString()).contains("\"on_off\":0"));

        // Runs a second of pending main-looper work before the records tap.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        s.findViewById(R.id.hold_hands_setting_ll_records).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(HoldHandsRecordsActivity.class.getName(), next.getComponent().getClassName());
        Activity r = Robolectric.buildActivity(HoldHandsRecordsActivity.class, next).setup().get();
        // Chen, user 2, viewed the contact earlier, so the records list must name them.
        waitFor(() -> visibleTexts(r).contains("Chen"));
    }
}
