/*
 * Tests the settings screen, which open() reaches through the title bar's right button on the "my"
 * tab and builds from the recorded intent. The tests toggle the data switch, open the privacy
 * page, log out, cancel an account, leave a message for service and check for updates. Results are
 * read from the stub server's API replies, the next started intent or the newest dialog. The
 * update test raises the server's Aversion notice and puts 1.0.0 back in a finally block, so other
 * tests see the old value.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CustomerServiceMessageActivity;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.SettingActivity;
import com.belvalix.bean.view.ThirdPartyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the "my" tab: the data switch, an agreement page, logging out, a message to service. */
public class SettingTest extends ProfileTestBase {

    static SettingActivity open(MainActivity main) {
        main.findViewById(R.id.parent_ll_my).performClick();
        // The title button exists only once the "my" tab is shown, so it is polled for before the
        // click.
        waitFor(() -> main.findViewById(R.id.title_btn_right) != null);
        main.findViewById(R.id.title_btn_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    @Test
    public void dataSwitchAgreementAndLogout() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        SettingActivity a = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Before toggling, the server must report close 1; the confirmed dialog then turns it to
        // 0, which is polled for below.
        waitFor(() -> api("user/isClose", "token=" + token).contains("\"close\":1"));
        // Runs pending main-looper tasks so work posted during startup has finished before the
        // switch is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.setting_img_close_data).performClick();
        assertEquals("确定关闭资料？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_delete_tv_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> api("user/isClose", "token=" + token).contains("\"close\":0"));
        a.findViewById(R.id.setting_ll_privacy).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(NoFunctionActivity.class.getName(), page.getComponent().getClassName());
        // The privacy row opens NoFunctionActivity with the title 隐私政策; PagesTest.policyPage
        // checks that page's content.
        assertEquals("隐私政策", page.getStringExtra("title"));
        // Idles the looper again so posted work has finished before the logout row is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.setting_tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(ThirdPartyLoginActivity.class.getName(), out.getComponent().getClassName());
        // Logging out must clear the stored login record, so SpUtils returns null.
        assertNull(SpUtils.getLoginRecordLandBean(a));
    }

    @Test
    public void accountCancellationEndsTheLogin() throws Exception {
        String token = loginAs("13800000004").getData().getToken();
        SettingActivity a = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        a.findViewById(R.id.setting_ll_account_cancellation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // Each poll consumes one started intent and drops it if it is not the login screen, so the
        // poll ends on the first start of ThirdPartyLoginActivity.
        waitFor(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && ThirdPartyLoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // After the cancellation the old token's user/get reply carries code 2106.
        assertEquals(true, api("user/get", "token=" + token).contains("\"code\":2106"));
    }

    /** A message to customer service, from the settings; an empty one is refused. */
    @Test
    public void leaveMessageToService() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        SettingActivity s = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        s.findViewById(R.id.setting_ll_customer_service_message).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        CustomerServiceMessageActivity a = Robolectric.buildActivity(CustomerServiceMessageActivity.class, next).setup().get();
        a.findViewById(R.id.customer_service_message_tv_submit).performClick();
        // A submit with the theme still empty must only toast 请输入内容.
        waitFor(() -> "请输入内容".equals(toast()));
        ((EditText) a.findViewById(R.id.customer_service_message_edt_theme)).setText("无法上传照片");
        // Moves the main looper two seconds forward, running tasks delayed since the first tap,
        // before the second submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        a.findViewById(R.id.customer_service_message_tv_submit).performClick();
        // The screen finishes once the message is sent; sign/advise must then list it.
        waitFor(a::isFinishing);
        assertTrue(api("sign/advise", "token=" + token).contains("无法上传照片"));
    }

    /** The settings show the app's version; a check says it is current, and offers the forced upgrade once the server holds a newer one. */
    @Test
    public void checkUpdatesAnswersFromBothVersions() throws Exception {
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity a = open(main);
        // The version row shows the app's version name with a V prefix.
        assertEquals("V1.0.0", text(a, R.id.setting_tv_check_updates));
        waitFor(() -> { // a tap says the version is current (before the server's version has come, too)
            // Each round advances a second and taps again, so the poll ends at the first tap whose
            // newest dialog carries the latest-version text.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            a.findViewById(R.id.setting_ll_check_updates).performClick();
            return a.getString(R.string.latest_version).equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_content)));
        });
        ShadowDialog.getLatestDialog().dismiss();
        // The server's version becomes 1.0.1, and a new SettingActivity is built so its own load
        // fetches the newer value.
        notice("Aversion", "1.0.1");
        try {
            SettingActivity b = Robolectric.buildActivity(SettingActivity.class, new Intent(a, SettingActivity.class)).setup().get();
            waitFor(() -> !loading());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            b.findViewById(R.id.setting_ll_check_updates).performClick();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(b.getString(R.string.version_is_too_low_need_to_upgrade_to_the_latest_version), text(d.findViewById(R.id.dialog_delete_tv_content)));
            assertEquals(b.getString(R.string.upgrade_now), text(d.findViewById(R.id.dialog_delete_tv_confirm)));
            // The forced-upgrade dialog hides its cancel button, leaving only the upgrade choice.
            assertEquals(android.view.View.GONE, d.findViewById(R.id.dialog_delete_tv_cancel).getVisibility());
        } finally {
            // Restores 1.0.0 even when an assertion above fails.
            notice("Aversion", "1.0.0");
        }
    }
}
