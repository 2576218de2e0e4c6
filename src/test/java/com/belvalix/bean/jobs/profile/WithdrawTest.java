/*
 * Builds CollectionsActivity directly with the pay type alipay and a balance extra of 50; fill()
 * types the account and the name and taps confirm. withdrawToAlipay withdraws from a stored
 * balance of 50 and expects result code 126, a withdrawal record with the amount and account, and
 * a balance of 0. emptyBalanceIsRefused expects a toast for an empty account, then an
 * insufficient-balance toast for user 4, with the screen kept open and no record stored.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.R;
import com.belvalix.bean.view.CollectionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing the balance to an Alipay account (a screen nothing starts: started directly). */
public class WithdrawTest extends ProfileTestBase {

    static CollectionsActivity fill(String account, String name) {
        CollectionsActivity a = Robolectric.buildActivity(CollectionsActivity.class,
                new Intent().putExtra("payType", "alipay").putExtra("balance", "50")).setup().get();
        ((EditText) a.findViewById(R.id.collections_edt_alipay_account)).setText(account);
        ((EditText) a.findViewById(R.id.collections_edt_name)).setText(name);
        a.findViewById(R.id.collections_tv_confirm).performClick();
        return a;
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        StubServer.setUser("13800000002", "balance", 50);
        // The balance extra and the stored balance are both 50, so the whole balance is withdrawn.
        CollectionsActivity a = fill("13800000002", "陈先生");
        waitFor(a::isFinishing);
        assertEquals(126, shadowOf(a).getResultCode());
        String out = api("user/outlist", "token=" + token);
        assertTrue(out, out.contains("\"ymb\":50") && out.contains("\"zhm\":\"13800000002\""));
        assertTrue(api("user/balance", "token=" + token).contains("\"balance\":0"));
    }

    @Test
    public void emptyBalanceIsRefused() throws Exception {
        String token = loginAs("13800000004").getData().getToken();
        fill("", "王先生");
        waitFor(() -> "请输入支付宝账号".equals(toast()));
        CollectionsActivity a = fill("13800000004", "王先生");
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(a.isFinishing());
        // An empty data array means no withdrawal was stored.
        assertTrue(api("user/outlist", "token=" + token).contains("\"data\":[]"));
    }
}
