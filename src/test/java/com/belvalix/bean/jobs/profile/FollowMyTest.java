/*
 * Members 2 and 4 follow member 1 through the API. Member 1 then opens FollowMyActivity, and once
 * loading ends the list must name Chen and Wang but not Zhou.
 */
package com.belvalix.bean.jobs.profile;

import com.belvalix.bean.view.FollowMyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

/** FollowMyActivity (nothing starts it: started directly) opens on those who follow me. */
public class FollowMyTest extends ProfileTestBase {

    @Test
    public void followersListed() throws Exception {
        api("friends/follow", "token=" + loginAs("13800000002").getData().getToken() + "&fid=1");
        api("friends/follow", "token=" + loginAs("13800000004").getData().getToken() + "&fid=1");
        loginAs("13800000001");
        // Position 0 is passed as the starting page, the one listing the followers.
        FollowMyActivity a = Robolectric.buildActivity(FollowMyActivity.class, new android.content.Intent().putExtra("position", 0)).setup().get();
        waitFor(() -> !loading() && visibleTexts(a).contains("Chen") && visibleTexts(a).contains("Wang"));
        assertFalse(visibleTexts(a).contains("Zhou"));
    }
}
