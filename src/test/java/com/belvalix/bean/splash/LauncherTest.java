package com.belvalix.bean.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ThirdPartyLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A2: the launcher asks for consent, then routes a first start to the third-party login hub. */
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
    }
}
