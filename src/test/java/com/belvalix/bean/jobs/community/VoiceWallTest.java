/*
 * Tests the voice wall tab. likeAndDeleteMyClip, as user 3, likes the top clip, checks the count
 * shows 1 and that exactly one like relation with "a":3 is stored, then deletes the clip.
 * likeCountsOnLikedRow has user 4 post two clips through the server. As user 2 it likes row 0 and
 * at once taps row 1's avatar, and the count must land on row 0 only. A finally block deletes both
 * clips with user 4's token whatever the outcome.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.fragment.find.SoundEdgeFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The voice wall lists the clips; a like is counted; my own clip can be deleted. */
public class VoiceWallTest extends CommunityTestBase {

    @Test
    public void likeAndDeleteMyClip() throws Exception {
        loginAs("13800000003");
        Activity a = host(new SoundEdgeFragment());
        waitFor(() -> visibleTexts(a).contains("晚安"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.sound_edge_plv_content)).getRefreshableView();
        list.getChildAt(0).findViewById(R.id.item_sound_edge_ll_zan).performClick();
        waitFor(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_sound_edge_tv_zan)).getText().toString()));
        // Splitting on the marker and subtracting one counts its occurrences: one match gives two
        // pieces and so 1, and a duplicated like would give 2 and fail.
        assertEquals(1, stored("rel:voicelike").split("\"a\":3").length - 1);

        // The top row is this user's own clip, so its delete button is tapped and confirmed in the
        // dialog.
        list.getChildAt(0).findViewById(R.id.item_sound_edge_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> !visibleTexts(list).contains("晚安"));
        assertFalse(stored("voice").contains("晚安"));
    }

    /** A like counts on the row liked, even when another row's avatar is tapped before the reply. */
    @Test
    public void likeCountsOnLikedRow() throws Exception {
        // The token is kept because the cleanup below must post as user 4 after the login has
        // switched to user 2.
        String token4 = loginAs("13800000004").getData().getToken();
        String[] ids = new String[2];
        // n = 0 posts "morning" and n = 1 posts "noon", so the later post, "noon", is row 0.
        for (int n = 0; n < 2; n++) { // two clips of another user: "noon" on top, then "morning"
            String txt = n == 0 ? "morning" : "noon";
            // The greedy leading pattern captures the digits of the last "id": in the reply, so a
            // reply ending in {"id":42} gives "42"; with no match, the whole reply is kept.
            ids[n] = post("index.php/api/album/add_voice_wall", "token=" + token4 + "&voi=/files/seed-voice3.aac&txt=" + txt + "&sec=9&label=" + txt).replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        }
        loginAs("13800000002");
        try {
            Activity a = host(new SoundEdgeFragment());
            // Waits for "morning", the lower of the two clips, so both rows are present.
            waitFor(() -> visibleTexts(a).contains("morning"));
            ListView list = ((PullToRefreshListView) a.findViewById(R.id.sound_edge_plv_content)).getRefreshableView();
            list.getChildAt(0).findViewById(R.id.item_sound_edge_ll_zan).performClick();
            // The avatar tap on row 1 is made before the like's reply arrives, which is the case
            // under test.
            list.getChildAt(1).findViewById(R.id.item_sound_edge_rl_head).performClick();
            java.util.function.IntFunction<String> zan = row -> ((TextView) list.getChildAt(row).findViewById(R.id.item_sound_edge_tv_zan)).getText().toString();
            // Waits until either count leaves 0, so a like that lands on the wrong row is caught
            // instead of timing out.
            waitFor(() -> !"0".equals(zan.apply(0)) || !"0".equals(zan.apply(1)));
            assertEquals("1", zan.apply(0));
            assertEquals("0", zan.apply(1));
        } finally {
            // Runs even when an assertion fails, removing both clips with the poster's token so
            // later tests do not list them.
            for (String id : ids) post("index.php/api/album/dle_voice_wall", "token=" + token4 + "&vwid=" + id);
        }
    }
}
