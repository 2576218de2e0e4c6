package com.belvalix.bean.jobs.home;

import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ConditionScreenActivity;
import com.belvalix.bean.view.ScreeningResultsActivity;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Filtering users by conditions (a member search) and seeing the results. */
public class FilterTest extends HomeTestBase {

    @Test
    public void memberSearchShowsMatchingUsers() throws Exception {
        loginAs("13800000002");
        makeMember("13800000002");
        ConditionScreenActivity a = Robolectric.buildActivity(ConditionScreenActivity.class).setup().get();
        a.findViewById(R.id.condition_screen_ll_place).performClick();
        // the city picker answers the first city of the list
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11002, new Intent().putExtra("id", 1).putExtra("selectCity", "北京"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.condition_screen_tv_confirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScreeningResultsActivity.class.getName(), next.getComponent().getClassName());
        ScreeningResultsActivity r = Robolectric.buildActivity(ScreeningResultsActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(r).contains("Lin"));
        assertFalse(visibleTexts(r).contains("Zhou"));
    }

    @Test
    public void nonMemberIsAskedToJoinAndNothingOpens() throws Exception {
        loginAs("13800000004");
        ConditionScreenActivity a = Robolectric.buildActivity(ConditionScreenActivity.class).setup().get();
        a.findViewById(R.id.condition_screen_tv_confirm).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
