/*
 * Drives the counsellor's MainActivity through its main, my and message tabs, its city filter, its
 * paid ranking refresh and the dialogue screen a message opens, checking what each shows against
 * records held by the server the base class talks to. The @Before step has the customer account
 * post a message to counsellor 5, then logs in as the counsellor and saves the "psychology"
 * identity before building the activity, so every test starts on the counsellor home with one
 * customer message waiting. Server answers arrive asynchronously, so each step clicks and then
 * waits with waitFor until the expected text is visible, instead of asserting at once.
 */
package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.view.ConnectRecordDetailsActivity;
import com.belvalix.bean.psychology.view.MainActivity;
import com.belvalix.bean.psychology.view.PurchasePaymentActivity;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.CityActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The counsellor home's three tabs against the stand-in server. */
public class CounsellorHomeTest extends CounsellingTestBase {
    /**
     * Built fresh in open() for each test; oneTabAfterRecreate builds its own controller instead,
     * because it needs recreate().
     */
    MainActivity main;
    /**
     * Token of the customer account, kept so later steps can post further messages as that
     * customer.
     */
    String customer;

    @Before
    public void open() throws Exception {
        // The customer logs in first only to get a token that can author the message posted below.
        customer = loginAs("13800000001").getData().getToken();
        // Seeds the message that the message tab and the dialogue screen later show.
        post("index.php/api/friends/dialogue", "token=" + customer + "&chid=5&text=hello teacher");
        loginAs("13900000005");
        // Saved before MainActivity is built so the identity is already stored when the activity
        // starts.
        SpUtils.saveIdentity(RuntimeEnvironment.getApplication(), "psychology");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main tab lists the ranked counsellors; the my tab shows nickname, city and counts. */
    @Test
    public void mainAndMyTabs() {
        // The main tab's list loads asynchronously, so the test waits for the ranked counsellor's
        // name before switching tabs.
        waitFor(() -> visibleTexts(main).contains("Teacher Liu"));
        main.findViewById(R.id.ll_my).performClick();
        // The count text appears only once the my tab's data has loaded; the city check below
        // relies on this wait.
        waitFor(() -> visibleTexts(main).contains("1人"));
        System.out.println("== my tab\n" + visibleTexts(main));
        assertTrue(visibleTexts(main).contains("北京"));
    }

    /** After the device turns (the home is recreated) one tab page shows, not the old my tab over the new main tab. */
    @Test
    public void oneTabAfterRecreate() {
        // The controller is kept, not just the activity, so the same instance can be recreated
        // below.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.ll_my).performClick();
        waitFor(() -> visibleTexts(home.get()).contains("1人"));
        // recreate() tears the activity down and rebuilds it as a configuration change would;
        // home.get() afterwards returns the new instance.
        home.recreate();
        waitFor(() -> visibleTexts(home.get()).contains("Teacher Liu"));
        // The my tab's count text must be gone, showing that only the main tab page is on screen
        // after the rebuild.
        assertFalse(visibleTexts(home.get()).contains("1人"));
    }

    /** Picking a city reloads the list with that city's counsellors; the paid ranking refresh ends unpaid at its payment. */
    @Test
    public void cityFilterAndRankingRefresh() throws Exception {
        // user(...) returns a record from the server's user table; giving it the coach role and
        // the other city makes a second counsellor for the filter, and both fields are removed
        // again once the filter has been checked.
        JsonObject zhou = user("13800000003");
        zhou.addProperty("role", "coach");
        zhou.addProperty("city", "上海");
        waitFor(() -> visibleTexts(main).contains("Teacher Liu"));
        main.findViewById(R.id.main_img_screen).performClick();
        // The filter button starts CityActivity for a result; the same intent builds the city
        // screen and is handed back with its result.
        Intent in = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity city = Robolectric.buildActivity(CityActivity.class, in).setup().get();
        // The label counts that city's counsellors, and the count is 1 only because of the role
        // and city set above.
        waitFor(() -> viewWithText(city, "上海(1)") != null);
        click(viewWithText(city, "上海(1)"));
        click(viewWithText(city, city.getString(R.string.confirm)));
        // The two activities are built separately, so the city screen's result code and intent are
        // passed to main by hand.
        shadowOf(main).receiveResult(in, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        waitFor(() -> visibleTexts(main).contains("Zhou"));
        assertFalse(visibleTexts(main).contains("Teacher Liu"));
        zhou.remove("role");
        zhou.remove("city");

        // Registering a package under the payment app's name makes it appear installed, so the
        // purchase goes far enough to place an order.
        PackageInfo ali = new PackageInfo();
        ali.packageName = "com.eg.android.AlipayGphone";
        shadowOf(main.getPackageManager()).installPackage(ali);
        click(main.findViewById(R.id.main_tv_increase_ranking));
        String prompt = main.getString(R.string.un_purchased_ranking_refresh_prompt);
        // A one-element array lets the lambda keep the dialog it finds, since a lambda may only
        // capture effectively final locals.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            // Scans every dialog shown so far and keeps one that is still showing and holds the
            // prompt, because other dialogs may have been shown too.
            for (Dialog x : ShadowDialog.getShownDialogs())
                if (x.isShowing() && visibleTexts(x.getWindow().getDecorView()).contains(prompt)) d[0] = x;
            return d[0] != null;
        });
        d[0].findViewById(R.id.dialog_locking_tv_confirm).performClick();
        // next(main) returns the intent started by the confirm, from which the payment screen is
        // built.
        Activity pay = Robolectric.buildActivity(PurchasePaymentActivity.class, next(main)).setup().get();
        waitFor(() -> visibleTexts(pay).contains("购买排名") && visibleTexts(pay).contains("未开通"));
        click(pay.findViewById(R.id.purchase_payment_ll_alipay));
        click(pay.findViewById(R.id.purchase_payment_tv_immediate_recharge));
        // The payment cannot complete here, so the failure toast marks the end of the attempt.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The last row of the order table is the one this purchase created; it must carry the
        // ranking-refresh route, the amount 99 and the unpaid state.
        JsonObject order = table("order").get(table("order").size() - 1);
        assertEquals("mind/coach/newranking", order.get("what").getAsString());
        assertEquals("99", order.get("money").getAsString());
        assertEquals("WAIT_BUYER_PAY", order.get("state").getAsString());
    }

    /** The message tab lists the customer's record; a row opens its dialogue, where a reply is sent and polling brings new messages. */
    @Test
    public void messageTabOpensRecord() throws Exception {
        // Switching to the message tab loads the customer's record seeded in open().
        main.findViewById(R.id.ll_message).performClick();
        waitFor(() -> visibleTexts(main).contains("hello teacher"));
        System.out.println("== message tab\n" + visibleTexts(main));
        ListView lv = main.findViewById(R.id.parent_message_lv_chat);
        // Clicks the first row, the record seeded in open().
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Returns the intent the row click started, which must target the dialogue screen.
        Intent in = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectRecordDetailsActivity.class.getName(), in.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(ConnectRecordDetailsActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(d).contains("hello teacher"));
        // This second customer message is posted after the dialogue has loaded, so it can only
        // reach the screen through a later request.
        post("index.php/api/friends/dialogue", "token=" + customer + "&chid=5&text=are you there");
        ((EditText) d.findViewById(R.id.connect_record_details_et_content)).setText("yes, I am");
        click(d.findViewById(R.id.connect_record_details_tv_send));
        // the send is followed by a heartbeat, which brings the customer's newer message too
        waitFor(() -> visibleTexts(d).contains("yes, I am") && visibleTexts(d).contains("are you there"));
    }
}
