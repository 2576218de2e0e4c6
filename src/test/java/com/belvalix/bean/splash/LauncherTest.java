/*
 * Follows the app's launch paths under Robolectric. It builds each launcher activity, taps the
 * consent control and builds the next started activity from its intent. Waits poll or advance the
 * main looper until a transition is queued. The WeChat test installs a package signed as its SDK
 * expects and asserts that the API is created and the registration broadcast sent only after
 * consent. Logins and identity stored beforehand decide which home the second launcher reaches.
 */
package com.belvalix.bean.splash;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.PrivacyActivity;
import com.belvalix.bean.view.ThirdPartyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application is the app's global instance; the WeChat API comes up with the consent. The first launcher asks
 * for consent, then routes a first start to the third-party login hub. The second launcher (the consent gate, then
 * the other splash) takes a stored counsellor login to the counsellor home.
 */
public class LauncherTest extends JobTest {

    /**
     * The package's launch intent must resolve to VIVOSplashActivity, which asks for consent in a
     * dialog as soon as it is created.
     */
    @Test
    public void consentThenLoginHub() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(VIVOSplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(VIVOSplashActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + visibleTexts(consent.getWindow().getDecorView()));
        ((TextView) consent.findViewById(R.id.dialog_security_tv_agree)).performClick();
        // peek leaves the intent queued, so the next line reads the same one.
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
        // Finds the authorisation page's view by the other-login-methods string and taps it; this
        // must start SMS login.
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
        // Creating the splash alone must not create the WeChat API; it appears only once consent
        // is tapped.
        assertNull(WelcomeApplication.mWxApi);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_security_tv_agree)).performClick();
        assertNotNull(WelcomeApplication.mWxApi);
        Intent register = null;
        // If several registration broadcasts were sent, the loop keeps the last one.
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())) register = i;
        assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID", register.getStringExtra("_mmessage_content"));
    }

    /** The second start: both launchers resolve; a counsellor passes the consent gate and the splash to the counsellor home's three tabs. */
    @Test
    public void privacyGateThenCounsellorHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<String> launchers = new java.util.ArrayList<>();
        // Collects every MAIN/LAUNCHER activity of the package; both launcher classes must be
        // among them.
        for (ResolveInfo r : app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0))
            launchers.add(r.activityInfo.name);
        assertTrue(launchers.toString(), launchers.contains(VIVOSplashActivity.class.getName()) && launchers.contains(PrivacyActivity.class.getName()));
        loginAs("13900000005"); // the counsellor, as the counsellor login stores it, with the identity TutorActivity stores
        SpUtils.saveIdentity(app, "psychology");
        SpUtils.saveBoolean(app, false);
        // Grants READ_PHONE_STATE up front, so the flow runs with that permission already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, PrivacyActivity.class.getName());
        Activity gate = Robolectric.buildActivity(PrivacyActivity.class, start).setup().get();
        System.out.println("== " + gate.getClass().getSimpleName() + "\n" + visibleTexts(gate));
        gate.findViewById(R.id.privacy_tv_agree).performClick();
        // The gate's next started intent is used to build TencentSplashActivity, the splash this
        // path is checked against.
        Activity splash = Robolectric.buildActivity(TencentSplashActivity.class, shadowOf(gate).getNextStartedActivity()).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName() + " (no ad)\n" + visibleTexts(splash));
        // Each poll advances 500 ms of main-looper time so the splash's delayed move to the home
        // can fire.
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // get, unlike peek, takes the intent off the queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.belvalix.bean.psychology.view.MainActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(com.belvalix.bean.psychology.view.MainActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(home).contains("Teacher Liu"));
        System.out.println("== " + home.getClass().getName() + ", main tab\n" + visibleTexts(home));
        // Before and after each tab tap, one second of main-looper time lets queued work from the
        // previous tab and from the tap itself run before the texts are printed.
        for (int tab : new int[]{R.id.ll_message, R.id.ll_my}) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            home.findViewById(tab).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            System.out.println("== " + home.getResources().getResourceEntryName(tab) + " tab\n" + visibleTexts(home));
        }
    }
}
