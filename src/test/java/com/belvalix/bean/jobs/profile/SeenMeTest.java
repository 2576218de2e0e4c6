/*
 * Checks the visitors list by hosting SeenFragment on its own in a plain FragmentActivity, with a
 * title argument. Users 2 and 4 first view user 1 through ulist/detailed with sid=1, and the list
 * must then show their names and not a third one.
 */
package com.belvalix.bean.jobs.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.view.fragment.main.SeenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

/** The unreferenced visitors page (hosted on its own) lists those who viewed me. */
public class SeenMeTest extends ProfileTestBase {

    @Test
    public void visitorsListed() throws Exception {
        api("ulist/detailed", "token=" + loginAs("13800000002").getData().getToken() + "&sid=1");
        api("ulist/detailed", "token=" + loginAs("13800000004").getData().getToken() + "&sid=1");
        // Logging in last makes user 1 the current user whose visitors the fragment loads.
        loginAs("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeenFragment f = new SeenFragment();
        Bundle args = new Bundle();
        args.putString("title", "看过我的");
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> !loading() && visibleTexts(host).contains("Chen") && visibleTexts(host).contains("Wang"));
        assertFalse(visibleTexts(host).contains("Zhou"));
    }
}
