/*
 * Opens the chat package order for a price of 30 with a target user, switches to the discounted
 * plan and pays with WeChat. The test counts the server's orders before the clicks and waits for
 * one more. It then checks that the newest order is a friends/chatting order of 99, still awaiting
 * payment. The discount screen must stay open, since no WeChat answer comes back.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.DiscountOrderPaymentActivity;
import com.belvalix.bean.payment.view.OrderPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The chat package order, switched to the discounted plan and paid with WeChat (no answer offline). */
public class ChatPackageTest extends PayTest {

    @Test
    public void discountedChatPackage() throws Exception {
        loginAs("13800000002");
        installPayApps();
        // The order screen is opened with name, cid, mobile and price extras; 30 is the price
        // before switching plans.
        Intent i = new Intent().putExtra("name", "小芳").putExtra("cid", "1").putExtra("mobile", "13800000001").putExtra("price", "30");
        Activity a = Robolectric.buildActivity(OrderPaymentActivity.class, i).setup().get();
        a.findViewById(R.id.order_payment_ll_discount).performClick();
        // peek leaves the intent in the queue; the discount screen is built from it.
        Intent next = shadowOf(a).peekNextStartedActivity();
        assertEquals(DiscountOrderPaymentActivity.class.getName(), next.getComponent().getClassName());

        Activity d = Robolectric.buildActivity(DiscountOrderPaymentActivity.class, next).setup().get();
        // The order count before paying, so the wait below detects the order this payment creates.
        int n = orders().size();
        // Chooses the "many" plan, then WeChat to pay, then continue. The looper is idled after
        // each click so its handlers run before the next one.
        for (int id : new int[]{R.id.discount_order_payment_ll_many, R.id.discount_order_payment_ll_payment_weiXin, R.id.discount_order_payment_tv_continue_next}) {
            d.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
        }
        waitFor(() -> orders().size() > n);
        // Idled once more so any UI work after the order was created runs before the checks.
        shadowOf(getMainLooper()).idle();
        assertEquals("friends/chatting", lastOrder().get("what").getAsString());
        assertEquals("99", lastOrder().get("money").getAsString());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
        assertFalse(d.isFinishing());
    }
}
