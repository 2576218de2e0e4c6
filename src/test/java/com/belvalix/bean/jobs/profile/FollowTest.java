/*
 * Member 1 follows members 2 and 4 through the API and is made a member on the server. The "my"
 * tab of MainActivity must then count 2 followed, and a tap leads through to FollowActivity. On
 * the page titled with the followed list, the first row's button opens a delete dialog whose
 * confirm leaves one row. The server's myFollow reply then names Chen but not Wang.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.FollowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** From the "my" tab's attention count to the list of whom I follow; a member unfollows one. */
public class FollowTest extends ProfileTestBase {

    /**
     * Returns the view of the fragment whose "title" argument matches, or null while no such
     * fragment is attached; the wait below relies on that null.
     */
    static View page(FollowActivity a, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && title.equals(f.getArguments().getString("title"))) return f.getView();
        return null;
    }

    @Test
    public void memberUnfollows() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        api("friends/follow", "token=" + token + "&fid=2");
        api("friends/follow", "token=" + token + "&fid=4");
        // Unfollowing is what a member does here, so the member flag is set on the server before
        // the tab loads.
        StubServer.setUser("13800000001", "member", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> "2".equals(text(main, R.id.my_tv_attention)));
        main.findViewById(R.id.my_ll_attention).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FollowActivity a = Robolectric.buildActivity(FollowActivity.class, next).setup().get();
        waitFor(() -> page(a, "我关注的") != null && ((ListView) page(a, "我关注的").findViewById(R.id.follow_lsv)).getCount() == 2);
        ListView list = page(a, "我关注的").findViewById(R.id.follow_lsv);
        System.out.println("== follow\n" + visibleTexts(a));
        // getView(0, null, list) inflates a fresh row for the first item, and the click goes
        // through the listener the adapter set on that row.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item_follow_img_num).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // Waiting on the row count waits until the delete has been applied to the list.
        waitFor(() -> list.getCount() == 1);
        String left = api("friends/myFollow", "token=" + token);
        assertFalse(left.contains("\"nickname\":\"Wang\""));
        assertTrue(left.contains("\"nickname\":\"Chen\""));
    }
}
