/*
 * Covers two screens reached from MainActivity's "my" tab. whomISaw has user 1 view two others
 * through ulist/detailed, opens the browse records and finds the fragment titled 我看过的, checking
 * its count and the name shown. peopleIGreeted greets user 3 through friends/call, opens the
 * greeting list and checks its one row and the id that row passes to the details screen.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.SayHelloActivity;
import com.belvalix.bean.view.SeenActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the "my" tab's browse records to whom I saw; a non-member sees the latest one and the count;
 * the people I greeted. */
public class SeenTest extends ProfileTestBase {

    @Test
    public void whomISaw() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        // Two views are recorded in this order; the count checked below is 2 and the name shown
        // must be Chen.
        api("ulist/detailed", "token=" + token + "&sid=4");
        api("ulist/detailed", "token=" + token + "&sid=2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_browse_records) != null);
        main.findViewById(R.id.my_ll_browse_records).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SeenActivity a = Robolectric.buildActivity(SeenActivity.class, next).setup().get();
        // A one-element array lets the lambda inside waitFor hand the found view back, since a
        // lambda cannot assign a local variable.
        View[] page = new View[1];
        waitFor(() -> {
            // The fragment is found by its title argument, not by position, and the poll ends only
            // once its count reads 2, meaning its data has loaded.
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f.getArguments() != null && "我看过的".equals(f.getArguments().getString("title"))) page[0] = f.getView();
            return page[0] != null && "2".equals(((android.widget.TextView) page[0].findViewById(R.id.seen_tv_opposite_sex_num)).getText().toString());
        });
        // Prints the visible texts for inspection; it asserts nothing.
        System.out.println("== seen\n" + visibleTexts(a));
        assertEquals("Chen", ((android.widget.TextView) page[0].findViewById(R.id.seen_tv_name)).getText().toString());
    }

    /** The people I greeted, from the "my" tab; a row opens that user's details. */
    @Test
    public void peopleIGreeted() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        api("friends/call", "token=" + token + "&cid=3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_greeting) != null);
        main.findViewById(R.id.my_ll_greeting).performClick();
        SayHelloActivity a = Robolectric.buildActivity(SayHelloActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.say_hello_lv_say_hello)).getRefreshableView();
        // Waiting for exactly one row means the greeting made above has loaded.
        waitFor(() -> list.getAdapter().getCount() == 1);
        // getView builds the row outside the list, so the row's own click listener is exercised
        // without laying the list out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Zhou", ((TextView) row.findViewById(R.id.item_follow_tv_name)).getText().toString());
        row.findViewById(R.id.item_follow_ll).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The greeted cid 3 must arrive as the int extra id; the default 0 makes a missing extra
        // fail.
        assertEquals(3, details.getIntExtra("id", 0));
    }
}
