/*
 * As user 2, hosts the topic tab, votes on the first entry and checks that the shown count is 1
 * and that the server stored the vote. It then taps participate and expects the dynamics publish
 * screen, started with whereFrom set to "topic". Building that screen and tapping release must
 * show the topic notice dialog.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ReleaseDynamicsActivity;
import com.belvalix.bean.view.fragment.main.TopicFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current topic lists its entries; a vote is stored and counted; "participate" opens the topic publish screen, whose "release" shows the topic notice. */
public class TopicTest extends CommunityTestBase {

    @Test
    public void voteAndParticipate() throws Exception {
        loginAs("13800000002");
        Activity a = host(new TopicFragment());
        waitFor(() -> visibleTexts(a).contains("周末爬山"));
        // Row 0 of the topic list is the entry voted on; it is fetched again inside the wait
        // because rows can be rebound after the vote.
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.topic_lv_topic)).getChildAt(0);
        row.findViewById(R.id.item_topic_ll_zan).performClick();
        waitFor(() -> "1".equals(((TextView) ((ViewGroup) a.findViewById(R.id.topic_lv_topic)).getChildAt(0).findViewById(R.id.item_topic_tv_zan)).getText().toString()));
        // The stored vote relations must contain "a":2, the same 2 this user sends as uid in other
        // calls.
        assertTrue(stored("rel:vote").contains("\"a\":2"));

        a.findViewById(R.id.topic_img_participate).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReleaseDynamicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("topic", next.getStringExtra("whereFrom"));
        ReleaseDynamicsActivity r = org.robolectric.Robolectric.buildActivity(ReleaseDynamicsActivity.class, next).setup().get();
        r.getTvPlusRight().performClick(); // "release" first shows the topic notice the server keeps
        // The dialog's whole decor view is searched because the notice text lives in the dialog's
        // own window, not in the activity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("话题须知"));
    }
}
