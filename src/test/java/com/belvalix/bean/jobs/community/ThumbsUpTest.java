package com.belvalix.bean.jobs.community;

import android.app.Activity;

import com.belvalix.bean.view.ThumbsUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The likes records: who liked my posts, and whose posts I liked. */
public class ThumbsUpTest extends CommunityTestBase {

    @Test
    public void likedMeAndILiked() throws Exception {
        loginAs("13800000002");
        // The like is posted directly to the server, so the screens below only read it back.
        post("index.php/api/album/likes", "token=" + token() + "&uid=2&aid=" + albumId("周末爬山"));
        Activity iLiked = Robolectric.buildActivity(ThumbsUpActivity.class).setup().visible().get();
        ((androidx.viewpager.widget.ViewPager) iLiked.findViewById(com.belvalix.bean.R.id.seen_vp)).setCurrentItem(1);
        // waitFor runs the main looper until the list's server answer has been shown.
        waitFor(() -> visibleTexts(iLiked).contains("Lin"));

        // Logging in again replaces the stored token, so the next screen loads this user's
        // records.
        loginAs("13800000001");
        Activity likedMe = Robolectric.buildActivity(ThumbsUpActivity.class).setup().visible().get();
        waitFor(() -> visibleTexts(likedMe).contains("Chen"));
    }
}
