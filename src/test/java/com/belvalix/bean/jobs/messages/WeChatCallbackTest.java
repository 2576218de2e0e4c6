/*
 * Feeds WeChat SDK responses straight into the app's two callback activities by calling onResp.
 * For pay, an EventBus subscriber collects the refresh flags posted for a success and for a
 * cancellation, while the toasts and the activity finishing are checked. For auth, a login code
 * for a WeChat user new to the server must lead to the basic data screen and replace the stored
 * login record.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.wxapi.WXEntryActivity;
import com.belvalix.bean.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat hands its pay and auth results to the app's callback screens. */
public class WeChatCallbackTest extends JobTest {

    /**
     * Records each RefreshBean's flag, in order, as it is posted on the default EventBus.
     * Registering it is what lets the pay test see what the pay entry posts.
     */
    public static class Refreshes {
        final List<Boolean> got = new ArrayList<>();

        @Subscribe
        public void on(RefreshBean bean) {
            got.add(bean.isRefresh());
        }
    }

    @Test
    public void payResultsArePostedToThePayingScreen() {
        Refreshes r = new Refreshes();
        // Registered before any pay response so no posted event is missed. The finally block
        // unregisters it, so the shared default bus carries nothing into later tests.
        EventBus.getDefault().register(r);
        try {
            WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp ok = new PayResp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            a.onResp(ok);
            assertTrue(a.isFinishing());
            assertEquals(a.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast());
            PayResp cancel = new PayResp();
            cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // A fresh activity takes the second response, since the first one is already
            // finishing.
            Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancel);
            assertEquals(a.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
            // The list follows the order of the responses: true for ERR_OK, then false for
            // ERR_USER_CANCEL.
            assertEquals("[true, false]", r.got.toString());
        } finally {
            EventBus.getDefault().unregister(r);
        }
    }

    @Test
    public void authCodeLogsANewWeChatUserIn() throws Exception {
        // The username logged in before the WeChat auth, compared at the end with the stored one.
        String before = loginAs("13800000001").getData().getUsername();
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // The response fields are set as a successful auth would carry them. code and openId
        // identify a WeChat user with no account yet.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wxcode1";
        auth.openId = "wxopen1";
        auth.state = "login";
        a.onResp(auth);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        // a new account without a nickname: the basic data screen asks for it; the new login is stored
        assertEquals(BasicDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nickname", next.getStringExtra("whereFrom"));
        // The stored login record now names a different username, so the WeChat login replaced the
        // earlier session.
        assertNotEquals(before, SpUtils.getLoginRecordLandBean(a).getData().getUsername());
    }
}
