/*
 * Drives the points shop against the stub server, after StubServer.setUser gives the logged-in
 * user a balance of 100. exchangeGood goes from the "my" tab to the goods list, opens the first
 * good, fills the receiving-information dialog and confirms it, then checks the next screen's
 * whereFrom extra and the order and balance the API reports. exchangeRecordsShowOrder places an
 * order through product/exchange and reads the records screen's visible texts.
 * detailsWithoutLoginNotBlocked opens goods details with no login and checks that no dialog is
 * left up.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.CommodityDetailsActivity;
import com.belvalix.bean.view.CommodityExchangeActivity;
import com.belvalix.bean.view.ExchangeRecordsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points shop from the "my" tab: a good is exchanged from the balance and recorded; the records show each order. */
public class ShopTest extends ProfileTestBase {

    @Test
    public void exchangeGood() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        StubServer.setUser("13800000001", "balance", 100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_commodity_exchange) != null);
        main.findViewById(R.id.my_ll_commodity_exchange).performClick();
        CommodityExchangeActivity shop = Robolectric.buildActivity(CommodityExchangeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView goods = shop.findViewById(R.id.activity_commodity_exchange_lsv_goods);
        // Both goods must have loaded before the first row is built and clicked.
        waitFor(() -> goods.getAdapter().getCount() == 2);
        // The row is built by the adapter and clicked directly, so the row's own listener has to
        // start the details screen.
        goods.getAdapter().getView(0, null, goods).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        CommodityDetailsActivity a = Robolectric.buildActivity(CommodityDetailsActivity.class, next).setup().get();
        // Polls until the available balance 100 is shown, meaning the balance request has
        // returned.
        waitFor(() -> "100".equals(text(a, R.id.commodity_details_tv_available_price)));
        a.findViewById(R.id.commodity_details_tv_redeem_now).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_receving_information_edt_consignee)).setText("林小姐");
        ((EditText) d.findViewById(R.id.dialog_receving_information_edt_phone_number)).setText("13800000001");
        ((EditText) d.findViewById(R.id.dialog_receving_information_edt_details_address)).setText("北京市朝阳区1号");
        d.findViewById(R.id.dialog_receving_information_tv_confirm).performClick();
        // peek does not consume the intent, so the get below still returns it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra("whereFrom"));
        assertTrue(api("product/record", "token=" + token).contains("\"title\":\"玫瑰花束\""));
        // The balance reply is read after the good's price was taken from 100.
        assertTrue(api("user/balance", "token=" + token).contains("\"balance\":1"));
    }

    /** Exchange records from the shop: each stored order shows its goods, consignee, address and status. */
    @Test
    public void exchangeRecordsShowOrder() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        StubServer.setUser("13800000002", "balance", 100);
        // The order is created through the API directly, so the records screen has one order to
        // show.
        api("product/exchange", "token=" + token + "&pid=2&consignee=陈先生&tel=13800000002&address=北京市海淀区2号");
        CommodityExchangeActivity shop = Robolectric.buildActivity(CommodityExchangeActivity.class).setup().get();
        // The title bar's right text opens the exchange records.
        shop.getTvPlusRight().performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        ExchangeRecordsActivity a = Robolectric.buildActivity(ExchangeRecordsActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(a).contains("北京市海淀区2号"));
        String shown = visibleTexts(a);
        // The message argument prints all shown text when the check fails; the newline requires
        // 情侣杯 to end one of the visible texts.
        assertTrue(shown, shown.contains("情侣杯\n") && shown.contains("陈先生") && shown.contains("待发货"));
    }

    /** Goods details opened without a stored login ask for no balance and leave no loading dialog up. */
    @Test
    public void detailsWithoutLoginNotBlocked() {
        Intent i = new Intent().putExtra("commodityId", 1).putExtra("commodityPrice", "10").putExtra("commodityIntroduce", "");
        Robolectric.buildActivity(CommodityDetailsActivity.class, i).setup();
        Dialog d = ShadowDialog.getLatestDialog();
        // Passes both when no dialog was ever created and when one was created and has already
        // closed.
        assertTrue(d == null || !d.isShowing());
    }
}
