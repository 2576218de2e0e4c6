/*
 * Checks two guard rules of the pay screens. With no method chosen, the membership order screen
 * and the bean purchase screen each show a toast, and the number of stored orders does not change.
 * With WeChat chosen but not installed, the order is still stored with pay weixin and the plan's
 * money, a toast asks for WeChat, and the screen stays open.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.OpeningMemberBean;
import com.belvalix.bean.payment.view.ConfirmOrderActivity;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Rules the pay screens rest on: a method must be chosen; a missing pay app still leaves the order. */
public class PayRulesTest extends PayTest {

    /**
     * Builds the intent ConfirmOrderActivity needs without the plan list: a one-month plan parsed
     * by Gson under the extra "bean", plus a title. Its money, 30, is the figure
     * withoutPayAppOrderWaits expects on the stored order.
     */
    static Intent plan() {
        OpeningMemberBean.DataBean b = new Gson().fromJson("{id:1,title:'1个月',money:'30',price:30}", OpeningMemberBean.DataBean.class);
        return new Intent().putExtra("bean", b).putExtra("title", "开通会员");
    }

    @Test
    public void noMethodSendsNothing() throws Exception {
        loginAs("13800000002");
        // The order count taken before any click; comparing against it at the end shows neither
        // screen sent an order.
        int n = orders().size();
        Activity c = Robolectric.buildActivity(ConfirmOrderActivity.class, plan()).setup().get();
        c.findViewById(R.id.confirm_order_tv_continue_next).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Idling runs the pending posts, so ButterKnife does not debounce the purchase screen's
        // click.
        shadowOf(getMainLooper()).idle();
        Activity b = Robolectric.buildActivity(PurchaseBeansActivity.class).setup().get();
        b.findViewById(R.id.purchase_beans_tv_buy_now).performClick();
        assertEquals(b.getString(R.string.please_select_the_payment_method), ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertEquals(n, orders().size());
    }

    @Test
    public void withoutPayAppOrderWaits() throws Exception {
        loginAs("13800000002");
        // No pay apps are installed in this test, so WeChat is absent from the package manager.
        Activity c = Robolectric.buildActivity(ConfirmOrderActivity.class, plan()).setup().get();
        c.findViewById(R.id.confirm_order_ll_payment_weiXin).performClick();
        shadowOf(getMainLooper()).idle();
        c.findViewById(R.id.confirm_order_tv_continue_next).performClick();
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The order is stored before the install check fails, so it stays on the server with
        // method weixin and the plan's 30.
        assertEquals("weixin", lastOrder().get("pay").getAsString());
        assertEquals("30", lastOrder().get("money").getAsString());
        assertFalse(c.isFinishing());
    }
}
