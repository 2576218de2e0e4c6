/*
 * Seeds one not-interested user and one blocked user through the friends endpoints, opens privacy
 * management from the "my" tab, and releases each through releaseFirst. The first list is on the
 * pager's opening page. The second page is selected with setCurrentItem, and its list is waited
 * for before use. Each release is checked first on the server, then in the lists' adapters.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.PrivacyManagementActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Privacy management from the "my" tab: a not-interested user and a blocked user are released. */
public class PrivacyTest extends ProfileTestBase {

    /** Taps the cancel icon of the list's first row and confirms the dialog. */
    static void releaseFirst(ListView list) {
        // Skips any header views, so the index points at the first row of data.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_follow_img_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
    }

    @Test
    public void releaseShieldAndBlacklist() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        api("friends/shield", "token=" + token + "&sid=4");
        api("friends/blacklist", "token=" + token + "&bid=2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_privacy_management) != null);
        main.findViewById(R.id.my_ll_privacy_management).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        PrivacyManagementActivity a = Robolectric.buildActivity(PrivacyManagementActivity.class, next).setup().get();
        ListView shield = ((PullToRefreshListView) a.findViewById(R.id.uninterested_lv_uninterested)).getRefreshableView();
        waitFor(() -> shield.getAdapter().getCount() == 1);
        System.out.println("== privacy\n" + visibleTexts(a));
        releaseFirst(shield);
        // The endpoint's empty data array shows the release reached the server, not just the list.
        waitFor(() -> api("friends/myShield", "token=" + token).contains("\"data\":[]"));
        ((ViewPager) a.findViewById(R.id.privacy_management_vp)).setCurrentItem(1);
        // The second page's views may not exist until the pager selects it, hence the null check.
        waitFor(() -> a.findViewById(R.id.pull_black_lv_pull_black) != null);
        ListView black = ((PullToRefreshListView) a.findViewById(R.id.pull_black_lv_pull_black)).getRefreshableView();
        waitFor(() -> black.getAdapter().getCount() == 1);
        releaseFirst(black);
        waitFor(() -> api("friends/myBlacklist", "token=" + token).contains("\"data\":[]"));
        waitFor(() -> black.getAdapter().getCount() == 0);
        // The first list, released earlier, must still be empty after the page switch.
        assertEquals(0, shield.getAdapter().getCount());
    }
}
