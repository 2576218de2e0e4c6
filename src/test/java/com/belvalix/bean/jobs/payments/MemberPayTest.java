/*
 * Covers the VIP plan screen. One test waits for the three-plan list, opens the second plan's
 * order and pays with Alipay. That ends in the payment-failed toast, while the stored order stays
 * WAIT_BUYER_PAY with money 80 and method alipay. The other test checks that the title bar's right
 * icon, the help text and the video link each reach their target. installPayApps is called only in
 * the test whose order goes on to the pay SDK.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.ConfirmOrderActivity;
import com.belvalix.bean.view.KFInfoActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The VIP plan list, help, service and videos; the order for a plan paid with Alipay (which answers unpaid). */
public class MemberPayTest extends PayTest {

    @Test
    public void planListThenOrder() throws Exception {
        loginAs("13800000002");
        // The order screen hands the order to the Alipay SDK only when the app is found in the
        // package manager, so the failed-payment toast needs it.
        installPayApps();
        Activity a = Robolectric.buildActivity(OpeningMemberActivity.class).setup().get();
        ListView list = a.findViewById(R.id.opening_member_lvs_price);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(visibleTexts(a).contains("3个月"));
        // getView(1, null, list) builds a fresh row for position 1, the second plan. Its open
        // button starts ConfirmOrderActivity for a result, and peeking leaves that intent queued.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_opening_member_tv_open).performClick();
        Intent next = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

        Activity c = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(c).contains("会员开通三个月"));
        c.findViewById(R.id.confirm_order_ll_payment_aliPay).performClick();
        // Idling runs the posts left by the method click, including ButterKnife's re-enabling of
        // clicks, so the continue click that follows is not swallowed.
        shadowOf(getMainLooper()).idle();
        c.findViewById(R.id.confirm_order_tv_continue_next).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the order before the SDK answers; WAIT_BUYER_PAY shows the order was
        // created but never paid.
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
        assertEquals("80", lastOrder().get("money").getAsString());
        assertEquals("alipay", lastOrder().get("pay").getAsString());
    }

    @Test
    public void helpServiceVideo() throws Exception {
        loginAs("13800000004");
        OpeningMemberActivity a = Robolectric.buildActivity(OpeningMemberActivity.class).setup().get();
        // The right icon starts KFInfoActivity within the click, so the intent is read without
        // waiting.
        a.getIvRight().performClick();
        assertEquals(KFInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.opening_member_tv_help).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("会员说明"));
        // Idling between the help and video clicks re-enables ButterKnife clicks, so the video
        // click is not dropped.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.opening_member_tv_video).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(VideoActivity.class.getName(), shadowOf(a).peekNextStartedActivity().getComponent().getClassName());
    }
}
