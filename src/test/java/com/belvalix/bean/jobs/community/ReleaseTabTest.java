/*
 * Opens the main screen's release tab as user 2 and checks two of its pager pages. openReleaseTab
 * logs in, builds the main activity, taps the release entry and waits for the pager to appear. The
 * square test checks that the seeded posts are listed and that a like on the first row is stored
 * on the server. It also checks that tapping the avatar opens user details and that the publish
 * button opens the dynamics screen. The following test makes user 2 follow user 1 through the
 * server, then switches to page 1 and expects only the followed user's post.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ReleaseDynamicsActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The release tab's pager (square / following / wish / video) and its publish button. */
public class ReleaseTabTest extends CommunityTestBase {

    /**
     * Returns the main activity once the release pager is in its view tree; callers look up every
     * later view on this same activity.
     */
    private Activity openReleaseTab() throws Exception {
        loginAs("13800000002");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_release).performClick();
        // The pager is looked up again on each poll because the tab's views are added only after
        // the click.
        waitFor(() -> main.findViewById(R.id.parent_release_vp) != null);
        return main;
    }

    /** The square lists every post; a like is stored; the publish button opens the dynamics screen. */
    @Test
    public void squareFeedLikeAndPublish() throws Exception {
        Activity main = openReleaseTab();
        waitFor(() -> visibleTexts(main).contains("周末爬山"));
        String texts = visibleTexts(main);
        // Prints the visible texts to aid a failed run; it asserts nothing.
        System.out.println("== release tab\n" + texts);
        assertTrue(texts.contains("新学的曲子"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.square_lv_square)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.item_album_follow_ll_zan).performClick();
        waitFor(() -> "1".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_album_follow_tv_zan)).getText().toString()));
        // The server's square listing for uid 2 must now mark a post as liked, which proves the
        // like reached the server, not only the row.
        assertTrue(post("index.php/api/album/square", "token=" + token() + "&uid=2").contains("\"islikes\":true"));
        list.getChildAt(0).findViewById(R.id.item_album_follow_rl_head).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent from the publish button.
        assertEquals(UserDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.parent_release_img_public).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseDynamicsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The following tab lists only posts of users I follow; a like there is stored. */
    @Test
    public void followingFeed() throws Exception {
        Activity main = openReleaseTab();
        // The follow is sent before the page switch, so the list loaded for page 1 already
        // includes uid 1's posts.
        post("index.php/api/friends/follow", "token=" + token() + "&uid=2&fid=1");
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.parent_release_vp)).setCurrentItem(1);
        waitFor(() -> main.findViewById(R.id.attention_lv_attention) != null && visibleTexts(main.findViewById(R.id.attention_lv_attention)).contains("周末爬山"));
        // The other seeded post, by a user not followed, must be absent.
        assertTrue(!visibleTexts(main.findViewById(R.id.attention_lv_attention)).contains("新学的曲子"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.attention_lv_attention)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.item_album_follow_ll_zan).performClick();
        waitFor(() -> "1".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_album_follow_tv_zan)).getText().toString()));
        assertTrue(post("index.php/api/album/follow", "token=" + token() + "&uid=2").contains("\"islikes\":true"));
    }
}
