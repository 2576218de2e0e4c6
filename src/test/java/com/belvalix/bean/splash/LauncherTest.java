package com.belvalix.bean.splash;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.view.ThirdPartyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** A1: the application is the app's global instance; the WeChat API comes up with the consent. A2: the launcher asks for consent, then routes a first start to the third-party login hub. */
public class LauncherTest extends JobTest {

    @Test
    public void consentThenLoginHub() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(VIVOSplashActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + visibleTexts(consent.getWindow().getDecorView()));
        ((TextView) consent.findViewById(R.id.dialog_security_tv_agree)).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(ThirdPartyLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(ThirdPartyLoginActivity.class, next).setup().get();
        System.out.println("== " + hub.getClass().getSimpleName() + "\n" + visibleTexts(hub));
        // with a SIM, the hub's one-click entry shows the authorisation page; its "other login methods" leads to SMS login
        sim("13812345678");
        hub.findViewById(R.id.third_party_login_tv_sms).performClick();
        android.view.View page = authPage();
        System.out.println("== authorisation page\n" + visibleTexts(page));
        viewWithText(page, hub.getString(R.string.other_login_methods)).performClick();
        assertEquals(com.belvalix.bean.view.SmsLoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatApiAfterConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, WelcomeApplication.getInstances());
        WelcomeApplication.mWxApi = null; // statics outlive a test's application in one JVM
        // WeChat installed as signed by its maker (the certificate the served SDK checks).
        java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
        Robolectric.buildActivity(VIVOSplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        assertNull(WelcomeApplication.mWxApi);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_security_tv_agree)).performClick();
        assertNotNull(WelcomeApplication.mWxApi);
        Intent register = null;
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())) register = i;
        assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID", register.getStringExtra("_mmessage_content"));
    }
}
