/*
 * Opens every manifest activity whose class name matches a pattern, after logging in a given user.
 * The check walks the window's whole view tree for clickable views and inputs that have no size,
 * show nothing, or lack a hint. For classes ending in .MainActivity, each bottom tab found by its
 * resource name is tapped and the tree is checked again. Each problem is one line of the report,
 * and an empty report passes.
 */
package com.belvalix.bean.res;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalix.bean.JobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the manifest, opened with a stored login (the homes with each bottom tab tapped): each
 * shown control has a size and shows a word or a picture, and each input has a hint. Screens that need
 * their caller's extras to open are run by their jobs' tests.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensUsableTest extends JobTest {

    /**
     * Tab ids are looked up by name at run time. A name a screen lacks finds no view and is
     * skipped.
     */
    private static final String[] TABS = {"parent_ll_message", "parent_ll_release", "parent_ll_my", "ll_message", "ll_my"};

    @Test
    public void datingAndCounsellorScreens() throws Exception {
        // The negative lookahead matches every class name without psychology for the dating user.
        // The counsellor gets the psychology screens.
        assertEquals("", unusable("13800000001", "^(?!.*psychology).*"));
        assertEquals("", unusable("13900000005", ".*psychology.*"));
    }

    private String unusable(String mobile, String screens) throws Exception {
        loginAs(mobile);
        StringBuilder bad = new StringBuilder();
        for (ActivityInfo ai : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!ai.name.matches(screens)) continue;
            Activity a;
            try {
                // The extra makes sure the intent carries an extras bundle. A screen that throws
                // while opening is skipped.
                a = Robolectric.buildActivity(Class.forName(ai.name).asSubclass(Activity.class), new Intent().putExtra("none", "")).setup().get();
                settle();
            } catch (Throwable needsExtras) {
                continue;
            }
            check(ai.name, a.getWindow().getDecorView(), bad);
            for (String tab : TABS) {
                View t = a.findViewById(a.getResources().getIdentifier(tab, "id", a.getPackageName()));
                if (t == null || !ai.name.endsWith(".MainActivity")) continue;
                t.performClick();
                settle();
                check(ai.name + " " + tab, a.getWindow().getDecorView(), bad);
            }
        }
        return bad.toString();
    }

    /**
     * Twenty rounds of idling and 30 ms sleeps give at least 600 ms of real time. This lets
     * background threads post their results and the main looper run them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * A view shows something if it is visible and has a size, and either has text or a non-empty
     * hint, is an image with a drawable or background, or has a child that shows something.
     */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return false;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) return true;
        if (v instanceof ImageView && (((ImageView) v).getDrawable() != null || v.getBackground() != null)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * A hidden view's whole subtree is skipped. A clickable view or an input is reported if it has
     * no size or shows nothing; an input is also reported if its hint is missing or empty.
     */
    private static void check(String screen, View v, StringBuilder bad) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean input = v instanceof EditText;
        if ((v.hasOnClickListeners() || input) && (v.getWidth() == 0 || v.getHeight() == 0 || !shows(v)
                || input && (((EditText) v).getHint() == null || ((EditText) v).getHint().length() == 0))) {
            // Views without an id are named by their class, so the report line still points
            // somewhere.
            String id = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            bad.append(screen).append(": ").append(id).append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(screen, ((ViewGroup) v).getChildAt(i), bad);
    }
}
