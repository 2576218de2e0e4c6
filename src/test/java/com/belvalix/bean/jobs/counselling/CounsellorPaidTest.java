/*
 * Covers three screens that end in an identity choice or a payment: identity selection, real-name
 * verification with its certification fee, and the ranking raise. Each test logs in, builds the
 * screen directly, clicks through it and then checks server state: the stored identity, unpaid
 * orders counted by orders, and an account that stays unverified. Payments never complete here, so
 * the tests assert that orders stay WAIT_BUYER_PAY and that the screen stays open.
 */
package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.RealNameVerificationActivity;
import com.belvalix.bean.psychology.view.IdentitySelectionActivity;
import com.belvalix.bean.psychology.view.IncreaseRankingActivity;
import com.belvalix.bean.psychology.view.PurchaseCertificationActivity;
import com.belvalix.bean.psychology.view.TutorActivity;
import com.belvalix.bean.base.MyBaseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Identity choice, real-name verification with its fee, and the paid ranking raise. */
public class CounsellorPaidTest extends CounsellingTestBase {

    /** Choosing "student" stores the identity and goes on to the basics. */
    @Test
    public void chooseIdentity() throws Exception {
        String token = loginAs("13800000003").getData().getToken();
        Activity a = Robolectric.buildActivity(IdentitySelectionActivity.class).setup().get();
        click(a.findViewById(R.id.identity_selection_ll_student));
        ((MyBaseActivity) a).getTvPlusRight().performClick();
        assertEquals(TutorActivity.class.getName(), next(a).getComponent().getClassName());
        // The student choice is stored on the server as identity "1".
        assertTrue(post("index.php/mind/user/get_user", "token=" + token).contains("\"identity\":\"1\""));
    }

    /** Name and ID lead to the fee; paying makes an order that stays unpaid, and nothing is verified. */
    @Test
    public void realNameAndFee() throws Exception {
        String token = loginAs("13900000005").getData().getToken();
        Activity a = Robolectric.buildActivity(RealNameVerificationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.real_name_verification_edt_name)).setText("刘老师");
        ((EditText) a.findViewById(R.id.real_name_verification_edt_identity)).setText("110101198503150021");
        click(a.findViewById(R.id.real_name_verification_tv_confirm));
        Intent in = next(a);
        assertEquals(PurchaseCertificationActivity.class.getName(), in.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(PurchaseCertificationActivity.class, in).setup().get();
        click(pay.findViewById(R.id.purchase_certification_tv_immediate_recharge));
        // Exactly one unpaid certification order must appear.
        waitFor(() -> orders("mind/user/buyAtt") == 1);
        assertFalse(pay.isFinishing());
        // An unpaid order must leave the account unverified.
        assertTrue(post("index.php/mind/user/isAtt", "token=" + token).contains("\"att\":false"));
    }

    /** The ranking raise makes an order that stays unpaid; the screen stays open. */
    @Test
    public void raiseRanking() throws Exception {
        loginAs("13900000005");
        Activity a = Robolectric.buildActivity(IncreaseRankingActivity.class).setup().get();
        click(a.findViewById(R.id.increase_ranking_tv_immediate_recharge));
        waitFor(() -> orders("mind/coach/ranking") == 1);
        // Both the unpaid order and the failure toast must appear before the screen is checked.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /**
     * Counts the order rows whose route equals what and whose state is WAIT_BUYER_PAY; for
     * example, one unpaid and one paid ranking order give 1. Any exception from reading the table
     * is rethrown unchecked, so the method can be called inside the waitFor lambdas.
     */
    static int orders(String what) {
        try {
            int n = 0;
            // A row missing "what" or "state" makes get return null, and the resulting exception
            // is wrapped by the catch below.
            for (JsonObject o : table("order")) if (what.equals(o.get("what").getAsString()) && "WAIT_BUYER_PAY".equals(o.get("state").getAsString())) n++;
            return n;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
