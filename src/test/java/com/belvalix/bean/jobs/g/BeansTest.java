package com.belvalix.bean.jobs.g;

import android.app.Activity;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G12: buying 100 beans with Alipay makes an order awaiting payment; Alipay answers failed. */
public class BeansTest extends PayTest {

    @Test
    public void buyBeans() throws Exception {
        loginAs("13800000001");
        installPayApps();
        Activity a = Robolectric.buildActivity(PurchaseBeansActivity.class).setup().get();
        a.findViewById(R.id.purchase_beans_ll_alipay).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.purchase_beans_tv_buy_now).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("product/bean", lastOrder().get("what").getAsString());
        assertEquals("100", lastOrder().get("bean").getAsString());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
    }
}
