/*
 * Prepares the wallet on the server before the screen opens. At balance 30 a cash_out request is
 * made, which must leave one history row of 30, and the balance is then set to 80. FinanceActivity
 * has to show 80 and that single row. Choosing the first item of the withdrawal dialog starts
 * CollectionsActivity with payType alipay and the balance as text.
 */
package com.belvalix.bean.jobs.profile;

import android.app.AlertDialog;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.WithdrawHistoryBean;
import com.belvalix.bean.view.CollectionsActivity;
import com.belvalix.bean.view.FinanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet shows the balance and the withdrawal history; "cash withdrawal" leads on to CollectionsActivity. */
public class FinanceTest extends ProfileTestBase {

    @Test
    public void walletShowsBalanceHistoryAndWithdraws() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        // The withdrawal made at balance 30 is expected in the history as 30. Setting 80
        // afterwards makes the shown balance differ from the withdrawn amount, so each assertion
        // checks a separate figure.
        StubServer.setUser("13800000002", "balance", 30);
        api("user/cash_out", "token=" + token + "&type=alipay&zhm=13800000002&name=chen");
        StubServer.setUser("13800000002", "balance", 80);
        FinanceActivity a = Robolectric.buildActivity(FinanceActivity.class).setup().get();
        waitFor(() -> "80".equals(text(a, R.id.finance_tv_available_balance)) 
                && ((android.widget.ListView) a.findViewById(R.id.finance_plv_history)).getCount() == 1);
        WithdrawHistoryBean.DataBean row = (WithdrawHistoryBean.DataBean) ((android.widget.ListView) a.findViewById(R.id.finance_plv_history)).getItemAtPosition(0);
        assertEquals("30", row.getYmb());
        a.findViewById(R.id.finance_tv_cash_withdrawal).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // clickOnItem(0) picks the first option, which the extras show to be Alipay.
        shadowOf(d).clickOnItem(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alipay", next.getStringExtra("payType"));
        assertEquals("80", next.getStringExtra("balance"));
    }
}
