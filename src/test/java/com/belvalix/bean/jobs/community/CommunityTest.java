/*
 * Hosts the community tab's fragment alone and waits until its list shows the seeded posts. It
 * then taps two rows: the link post must start `NoFunctionActivity` with the page URL and title,
 * and the video post must start `VideoPlayActivity` with the video URL. The test runs with a
 * 2000dp-tall screen qualifier.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import com.belvalix.bean.R;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.VideoPlayActivity;
import com.belvalix.bean.view.fragment.main.CommunityFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's community tab lists the posts; a link opens the web page, a video the player. */
@Config(qualifiers = "h2000dp")
public class CommunityTest extends CommunityTestBase {

    @Test
    public void postsOpenPageAndVideo() throws Exception {
        loginAs("13800000002");
        // hosted alone: the main tab's pager also binds the recommend tab, whose GIF badge needs a native library
        Activity main = host(new CommunityFragment());
        // The list view is looked up on every poll because it may not exist before the fragment
        // has bound its data.
        waitFor(() -> main.findViewById(R.id.community_prv) != null && visibleTexts(main.findViewById(R.id.community_prv)).contains("约会小视频"));
        assertTrue(visibleTexts(main.findViewById(R.id.community_prv)).contains("恋爱课堂"));
        // The pull-to-refresh wrapper holds the actual `RecyclerView`; clicks go to its rows.
        RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.community_prv)).getRefreshableView();

        // Row 1 is expected to be the link post, and the launch is read from Robolectric's record
        // of started activities.
        list.getChildAt(1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(NoFunctionActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/seed-page.html"));
        assertEquals("恋爱课堂", page.getStringExtra("title"));

        // Row 2 is expected to be the video post; its intent carries only the URL checked here.
        list.getChildAt(2).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("/files/seed-video.mp4"));
    }
}
