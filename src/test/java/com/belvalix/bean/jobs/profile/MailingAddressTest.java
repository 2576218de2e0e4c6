/*
 * Fills the address screen's three fields through fill, presses the right-hand title button, and
 * checks the outcome on the stub server's user/get_address. The first test stores an address from
 * a blank start, then reopens the screen with the same intent to see it loaded back. The second
 * presses with missing or bad fields, expects a toast each time, and finds no stored address at
 * the end.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.MailingAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mailing address from the "my" tab is checked, stored, and shown again for modifying. */
public class MailingAddressTest extends ProfileTestBase {

    /**
     * Sets all three fields at once, so each call overwrites whatever an earlier call typed.
     */
    static void fill(MailingAddressActivity a, String name, String phone, String address) {
        ((EditText) a.findViewById(R.id.mailing_address_edt_consignee)).setText(name);
        ((EditText) a.findViewById(R.id.mailing_address_edt_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.mailing_address_edt_details_address)).setText(address);
    }

    @Test
    public void storeAndShowAgain() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_mailing_address) != null);
        main.findViewById(R.id.my_ll_mailing_address).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MailingAddressActivity a = Robolectric.buildActivity(MailingAddressActivity.class, next).setup().get();
        // Waits until the endpoint answers with code 202, the same answer the second test expects
        // when nothing was sent.
        waitFor(() -> api("user/get_address", "token=" + token).contains("\"code\":202"));
        assertEquals("完成", a.getTvPlusRight().getText().toString());
        fill(a, "林小姐", "13800000001", "北京市朝阳区1号");
        a.getTvPlusRight().performClick();
        waitFor(a::isFinishing);
        assertTrue(api("user/get_address", "token=" + token).contains("\"address\":\"北京市朝阳区1号\""));
        // Built from the same intent as before, so only the now-stored address can change what the
        // button and fields show.
        MailingAddressActivity again = Robolectric.buildActivity(MailingAddressActivity.class, next).setup().get();
        waitFor(() -> "修改".equals(again.getTvPlusRight().getText().toString()));
        assertEquals("林小姐", text(again, R.id.mailing_address_edt_consignee));
    }

    @Test
    public void emptyOrBadFieldsSendNothing() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        MailingAddressActivity a = Robolectric.buildActivity(MailingAddressActivity.class).setup().get();
        a.getTvPlusRight().performClick();
        waitFor(() -> "请输入收件人".equals(toast()));
        fill(a, "陈先生", "12345", "上海");
        // Moves the main looper's clock two seconds forward, so the next press is not taken in the
        // same instant as the last one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        a.getTvPlusRight().performClick();
        waitFor(() -> "请输入有效的手机号".equals(toast()));
        fill(a, "陈先生", "13800000002", "");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        a.getTvPlusRight().performClick();
        waitFor(() -> "请输入详细地址".equals(toast()));
        // After all three rejected presses the endpoint still reports 202, so none of them sent an
        // address.
        assertTrue(api("user/get_address", "token=" + token).contains("\"code\":202"));
    }
}
