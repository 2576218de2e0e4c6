/*
 * Covers the condition search screen. A member picks a city and confirms, then the results screen
 * must list the matching user and leave out the other one. A descending age range is refused and
 * then cancelled, after which both age extras sent to the results screen stay at 0. A non-member
 * who confirms gets a dialog and no screen opens. The city picker is never shown; its answer is
 * injected with receiveResult.
 */
package com.belvalix.bean.jobs.home;

import android.app.Dialog;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.common.CycleWheelViews;
import com.belvalix.bean.view.ConditionScreenActivity;
import com.belvalix.bean.view.ScreeningResultsActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filtering users by conditions (a member search) and seeing the results. */
public class FilterTest extends HomeTestBase {

    @Test
    public void memberSearchShowsMatchingUsers() throws Exception {
        loginAs("13800000002");
        // The search only proceeds for members, so the flag is set on the server record before the
        // screen loads.
        makeMember("13800000002");
        ConditionScreenActivity a = Robolectric.buildActivity(ConditionScreenActivity.class).setup().get();
        a.findViewById(R.id.condition_screen_ll_place).performClick();
        // the city picker answers the first city of the list
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11002, new Intent().putExtra("id", 1).putExtra("selectCity", "北京"));
        // Idling the main looper lets work posted while handling the city result run before
        // confirm is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.condition_screen_tv_confirm).performClick();
        // Confirm starts the results screen only after an asynchronous step, so the test peeks
        // until an intent is recorded and then consumes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScreeningResultsActivity.class.getName(), next.getComponent().getClassName());
        ScreeningResultsActivity r = Robolectric.buildActivity(ScreeningResultsActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(r).contains("Lin"));
        // Only users that match the chosen city should appear; the other user must be absent.
        assertFalse(visibleTexts(r).contains("Zhou"));
    }

    /** A refused (descending) age range, then cancelled, leaves the search at any age. */
    @Test
    public void refusedAgeRangeIsNotSearched() throws Exception {
        loginAs("13800000002");
        makeMember("13800000002");
        ConditionScreenActivity a = Robolectric.buildActivity(ConditionScreenActivity.class).setup().get();
        a.findViewById(R.id.condition_screen_ll_age).performClick();
        // The range dialog is built asynchronously, so the test waits until its wheel views can be
        // found before using getLatestDialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_section_select_cwv_low) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // a descending range, 35 to 25: refused with the ascending-order hint, then cancelled
        ((CycleWheelViews) d.findViewById(R.id.dialog_section_select_cwv_low)).setSelection(5);
        ((CycleWheelViews) d.findViewById(R.id.dialog_section_select_cwv_high)).setSelection(3);
        // Idling lets the wheels' selection callbacks settle before confirm reads the chosen
        // values.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        d.findViewById(R.id.dialog_section_select_tv_confirm).performClick();
        // The dialog staying open after confirm is how the descending range shows up as refused.
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_section_select_tv_cancel).performClick();
        a.findViewById(R.id.condition_screen_tv_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Defaults of -1 tell a missing extra apart from 0, the index meaning any age.
        assertEquals(0, next.getIntExtra("lowAgeId", -1));
        assertEquals(0, next.getIntExtra("highAgeId", -1));
    }

    @Test
    public void nonMemberIsAskedToJoinAndNothingOpens() throws Exception {
        // The fourth user is never made a member here.
        loginAs("13800000004");
        ConditionScreenActivity a = Robolectric.buildActivity(ConditionScreenActivity.class).setup().get();
        a.findViewById(R.id.condition_screen_tv_confirm).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // Null means confirm started no activity at all, since the dialog came instead.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
