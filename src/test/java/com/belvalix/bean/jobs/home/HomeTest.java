/*
 * Starts from the package's launch intent, lets the splash screen forward to MainActivity and
 * builds that activity from the recorded intent. It then checks that the main tab fragment shows
 * first and that clicking the message and "my" tabs swaps which fragment is visible in fl_content.
 */
package com.belvalix.bean.jobs.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.im.view.fragmet.IMMessageFragment;
import com.belvalix.bean.splash.VIVOSplashActivity;
import com.belvalix.bean.view.fragment.ParentMainFragment;
import com.belvalix.bean.view.fragment.ParentMyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After login the launcher opens the dating home; its bottom tabs switch the fragments. */
public class HomeTest extends HomeTestBase {

    /**
     * Tabs are switched by hiding and showing fragments in one container, so the first non-hidden
     * fragment in fl_content is the visible one; it returns null when there is none.
     */
    static Fragment shown(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl_content && !f.isHidden()) return f;
        return null;
    }

    @Test
    public void loginOpensHomeAndTabsSwitch() throws Exception {
        loginAs("13800000002");
        // The launch intent is resolved from the package manager, so the test starts whatever the
        // manifest marks as launcher, here expected to be VIVOSplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(VIVOSplashActivity.class, launch).setup().get();
        // The splash forwards after an asynchronous step; peek leaves the intent recorded so the
        // next line can read it again.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> shown(home) instanceof ParentMainFragment);
        assertTrue(home.findViewById(R.id.parent_img_main).isSelected());
        home.findViewById(R.id.parent_ll_message).performClick();
        // Advancing the main looper by a second runs the fragment transactions and delayed work
        // posted by the tab click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(home) instanceof IMMessageFragment);
        home.findViewById(R.id.parent_ll_my).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(home) instanceof ParentMyFragment);
        assertTrue(home.findViewById(R.id.parent_tv_my).isSelected());
    }
}
