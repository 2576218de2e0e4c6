/*
 * Opens the "my" tab of the home, taps its user list entry and builds PaginationListActivity from
 * the recorded intent. It checks that users appear newest registration first and that tapping the
 * first row starts UserDetailsActivity with that user's id.
 */
package com.belvalix.bean.jobs.home;

import android.content.Intent;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.PaginationListActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab's user list pages the newest registrations; a row opens that user's profile. */
public class PaginationListTest extends HomeTestBase {

    @Test
    public void newUsersNewestFirstAndRowOpensProfile() throws Exception {
        MainActivity home = MainTabsTest.home();
        home.findViewById(R.id.parent_ll_my).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Intents recorded while the home was set up are cleared, so the next one read belongs to
        // the user list button.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.my_ll_user_list).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PaginationListActivity.class.getName(), next.getComponent().getClassName());
        PaginationListActivity p = Robolectric.buildActivity(PaginationListActivity.class, next).setup().get();
        ListView lv = ((PullToRefreshListView) p.findViewById(R.id.pagination_list_plv_result)).getRefreshableView();
        waitFor(() -> visibleTexts(lv).contains("Lin"));
        String texts = visibleTexts(lv);
        // Wang before Zhou before Lin is the expected newest-first order.
        assertTrue(texts.indexOf("Wang") < texts.indexOf("Zhou") && texts.indexOf("Zhou") < texts.indexOf("Lin"));
        // getChildAt counts visible children, headers included, so the header count is the index
        // of the first user row.
        lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.item_pagination_list_ll_item).performClick();
        Intent profile = shadowOf(p).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // 4 is the id expected for the newest user at the top.
        assertEquals(4, profile.getIntExtra("id", 0));
    }
}
