/*
 * Orders the diamond membership and the hold-hands service with Alipay chosen; in both cases the
 * Alipay reply leads to the payment-failed toast. The stored order's "what" field tells the two
 * products apart: Svip/member at 198, and Svip/h_member for pid 21 at 520. Each test installs the
 * pay apps first so that the order reaches the SDK.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.OpenVMemberNextActivity;
import com.belvalix.bean.payment.view.PayHoldHandsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diamond membership and the hold-hands service ordered and handed to Alipay (unpaid). */
public class ServicePayTest extends PayTest {

    @Test
    public void diamondMembership() throws Exception {
        loginAs("13800000002");
        installPayApps();
        Activity a = Robolectric.buildActivity(OpenVMemberNextActivity.class).setup().get();
        // The price 198 appearing shows that the screen's data has loaded before any click.
        waitFor(() -> visibleTexts(a).contains("198"));
        a.findViewById(R.id.open_vip_member_next_ll_payment_aliPay).performClick();
        // Idling between choosing the method and paying lets ButterKnife re-enable clicks, so the
        // pay click goes through.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.open_vip_member_next_tv_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Svip/member", lastOrder().get("what").getAsString());
        assertEquals("198", lastOrder().get("money").getAsString());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
    }

    @Test
    public void holdHandsService() throws Exception {
        loginAs("13800000001");
        installPayApps();
        Activity a = Robolectric.buildActivity(PayHoldHandsActivity.class).setup().get();
        a.findViewById(R.id.pay_hold_hands_ll_alipay).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.pay_hold_hands_tv_open).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Svip/h_member", lastOrder().get("what").getAsString());
        assertEquals("21", lastOrder().get("pid").getAsString());
        assertEquals("520", lastOrder().get("money").getAsString());
        // After the failed payment the screen is still showing its open button.
        assertTrue(a.findViewById(R.id.pay_hold_hands_tv_open).isShown());
    }
}
