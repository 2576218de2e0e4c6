/*
 * Buys 100 beans on the purchase screen, once with Alipay and once with WeChat Pay. The Alipay
 * path waits for the 支付失败 toast and checks the last order the server recorded. The WeChat path
 * captures the intent sent to WeChat and rebuilds the PayReq from its extras to compare it with
 * the server order. It then sends a cancel response back through the SDK's MMessageActV2 channel
 * to WXPayEntryActivity. Finally it checks the toast, that the purchase screen stays open and that
 * the order still awaits payment.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.PurchaseBeansActivity;
import com.belvalix.bean.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Buying 100 beans with Alipay makes an order awaiting payment; Alipay answers failed. The WeChat Pay helper. */
public class BeansTest extends PayTest {

    @Test
    public void buyBeans() throws Exception {
        loginAs("13800000001");
        installPayApps();
        Activity a = Robolectric.buildActivity(PurchaseBeansActivity.class).setup().get();
        a.findViewById(R.id.purchase_beans_ll_alipay).performClick();
        // Lets the payment choice's click finish on the main looper before buy is pressed.
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.purchase_beans_tv_buy_now).performClick();
        // Alipay answers failed, so the order must stay in WAIT_BUYER_PAY, as checked below.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("product/bean", lastOrder().get("what").getAsString());
        assertEquals("100", lastOrder().get("bean").getAsString());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
    }

    /** WinXinPay hands WeChat the server's prepay order; WeChat's "unpaid" answer shows 支付失败 and keeps the screen. */
    @Test
    public void buyBeansWithWeChat() throws Exception {
        loginAs("13800000003");
        installWeChat();
        Activity a = Robolectric.buildActivity(PurchaseBeansActivity.class).setup().get();
        a.findViewById(R.id.purchase_beans_ll_weixin).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.purchase_beans_tv_buy_now).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent toWx = shadowOf(a).getNextStartedActivity();
        // The start intent targets WeChat's package, so the pay request was handed over to the
        // WeChat SDK.
        assertEquals("com.tencent.mm", toWx.getComponent().getPackageName());
        PayReq req = new PayReq();
        // fromBundle reads the PayReq fields back out of the intent extras for comparison with the
        // server order.
        req.fromBundle(toWx.getExtras());
        JsonObject o = lastOrder();
        assertEquals("weixin", o.get("pay").getAsString());
        // The prepay id and nonce are built from the server's order id: for order id 7 they are
        // prepay-7 and n7.
        assertEquals("prepay-" + o.get("id").getAsString(), req.prepayId);
        assertEquals("n" + o.get("id").getAsString(), req.nonceStr);
        // The four fields are joined by | into one string, so a single assertion compares them
        // all.
        assertEquals("wx-stub|stub|Sign=WXPay|unsigned", req.appId + "|" + req.partnerId + "|" + req.packageValue + "|" + req.sign);

        // WeChat answers "cancelled" to the app's pay entry, over the SDK's own channel.
        Bundle b = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        // toBundle writes the response into the bundle that the SDK channel delivers.
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = a.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        // MMessageActV2.send starts the target activity. Under Robolectric the intent is only
        // recorded, and it is read back on the next line.
        MMessageActV2.send(a, args);
        // The wx_token_key extra is added to the recorded intent by hand before the entry activity
        // is built from it.
        Intent answer = shadowOf(a).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment shows the toast but leaves the purchase screen open.
        assertFalse(a.isFinishing());
        assertEquals("WAIT_BUYER_PAY", lastOrder().get("state").getAsString());
    }
}
