/*
 * Tests the privacy gate and the splash that start the other flavour, for an account whose stored
 * profile is complete. Each test stores a login, clears the consent flag so the gate shows,
 * agrees, and builds the splash from the intent the gate started. The splash routes through posted
 * work, so the main looper is advanced in 500 ms steps inside waitFor until an activity is
 * started. That activity must be MainActivity.
 */
package com.belvalix.bean.jobs.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.splash.TencentSplashActivity;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other flavour's entry: privacy gate, then the splash routes a stored login on. */
public class StartJobsTest extends LoginTestBase {

    /** Agreeing stores the consent and opens the splash, which sends a complete profile home. */
    @Test
    public void privacyGateThenSplash() throws Exception {
        loginAs("13800000001");
        // A false flag marks consent as not yet given, so the gate stays up.
        SpUtils.saveBoolean(RuntimeEnvironment.getApplication(), false);
        // Granting the phone permission here spares the splash its permission request, which the
        // second test exercises instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity gate = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        gate.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)); // a volume key leaves the gate up
        assertFalse(gate.isFinishing());
        gate.findViewById(R.id.privacy_tv_agree).performClick();
        Intent splash = next(gate);
        assertEquals(TencentSplashActivity.class.getName(), splash.getComponent().getClassName());
        // Agreeing flips the stored flag to true.
        assertTrue(SpUtils.getBoolean(gate));
        // The splash is built from the gate's own intent, so it sees whatever extras the gate
        // passed.
        Activity s = Robolectric.buildActivity(TencentSplashActivity.class, splash).setup().get();
        waitFor(() -> {
            // idleFor moves the looper clock forward 500 ms, so delayed splash tasks fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // peek leaves the intent queued for next() on the following assertion.
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), next(s).getComponent().getClassName());
    }

    /** On the first start the splash asks for the phone permission; granting it still sends a stored login home. */
    @Test
    public void grantPhonePermissionThenSplash() throws Exception {
        loginAs("13800000001");
        SpUtils.saveBoolean(RuntimeEnvironment.getApplication(), false);
        Activity gate = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        gate.findViewById(R.id.privacy_tv_agree).performClick();
        Activity s = Robolectric.buildActivity(TencentSplashActivity.class, next(gate)).setup().get();
        // Without a prior grant, the splash's last permission request lists READ_PHONE_STATE
        // first.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(s).getNextStartedActivity(); // the system's permission prompt
        // The grant is recorded before the callback, so a permission check made inside it sees the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The callback is invoked directly with a granted result, as the system would deliver it
        // after the prompt.
        s.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), next(s).getComponent().getClassName());
    }
}
