/*
 * A counsellor account taps the show-contact setting, which starts the purchase screen for a
 * result. The test builds that screen from the intent, waits for the 未开通 status and pays with
 * Alipay. After the 支付失败 toast, the server's newest order must be a mind/newmember order of 99
 * awaiting payment.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.PurchasePaymentActivity;
import com.belvalix.bean.view.CounselorSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A counsellor buys "show contact" for a year: not yet active, order awaiting payment, Alipay fails. */
public class CounselorPayTest extends PayTest {

    @Test
    public void buyContactType() throws Exception {
        loginAs("13900000005");
        installPayApps();
        Activity s = Robolectric.buildActivity(CounselorSetActivity.class).setup().get();
        s.findViewById(R.id.counselor_set_ll_show_contact).performClick();
        // The purchase screen is started for a result, so its intent is read from the for-result
        // queue; peek leaves it there.
        Intent next = shadowOf(s).peekNextStartedActivityForResult().intent;
        assertEquals(PurchasePaymentActivity.class.getName(), next.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(PurchasePaymentActivity.class, next).setup().get();
        // 未开通 is waited for before paying, so the screen's status has loaded first.
        waitFor(() -> visibleTexts(a).contains("未开通"));
        a.findViewById(R.id.purchase_payment_ll_alipay).performClick();
        // Idled so the Alipay choice is applied before recharge is pressed.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.purchase_payment_tv_immediate_recharge).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mind/newmember", lastOrder().get("what").getAsString());
        assertEquals("99", lastOrder().get("money").getAsString());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
    }
}
