/*
 * Tests the YanPin feed and the moments screen. playVideoAndLike has user 1 post a video through
 * the server. As user 2 it taps the first grid cell of the first feed row, builds the player from
 * the started intent, likes the video and confirms the like on the server.
 * myMomentsRefreshLinkDelete, as user 3, posts a photo and refreshes it. It then sets a link
 * through the input screen, passing the result back by hand, and checks the stored url. Finally it
 * deletes the post from the screen and from the server.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.InputMajorActivity;
import com.belvalix.bean.view.VideoPlayActivity;
import com.belvalix.bean.view.YanPinMomentsActivity;
import com.belvalix.bean.view.fragment.find.YanPinFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The YanPin feed and my YanPin moments (refresh, link address, delete); play a video post and like it. */
public class YanPinTest extends CommunityTestBase {

    /** A video of the YanPin feed opens in the player, where a like is counted on the server. */
    @Test
    public void playVideoAndLike() throws Exception {
        loginAs("13800000001");
        post("index.php/api/album/abadd", "token=" + token() + "&uid=1&content=新款口红&vid=/files/seed-video.mp4");
        loginAs("13800000002");
        Activity a = host(new YanPinFragment());
        waitFor(() -> visibleTexts(a).contains("新款口红"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.yan_pin_plv_moments)).getRefreshableView();
        // Header views come first in the list, so the first post row sits at the index equal to
        // the header count.
        GridView grid = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.item_yan_pin_gvs_photo);
        // performItemClick fires the grid's item listener for position 0 as a tap would, which
        // starts the player.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        // The player is built from the started intent, so it receives the post the feed put in it.
        Activity v = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(visibleTexts(v).contains("新款口红"));
        v.findViewById(R.id.video_play_ll_zan).performClick();
        waitFor(() -> "1".equals(((TextView) v.findViewById(R.id.video_play_tv_zan)).getText().toString()));
        // The server's listing for uid 2 must mark the post as liked.
        assertTrue(post("index.php/api/album/absquare", "token=" + token() + "&uid=2").contains("\"islikes\":true"));
    }

    /** My moments refresh a post, set its link address (shown in the feed) and delete it. */
    @Test
    public void myMomentsRefreshLinkDelete() throws Exception {
        loginAs("13800000003");
        // The post is made with one picture through the pics[] field, and its content text is what
        // the screen is later searched for.
        post("index.php/api/album/abadd", "token=" + token() + "&uid=3&content=护手霜&pics[]=/files/seed-p1.png");
        Activity a = Robolectric.buildActivity(YanPinMomentsActivity.class).setup().visible().get();
        waitFor(() -> visibleTexts(a).contains("护手霜"));
        firstMoment(a).findViewById(R.id.item_yan_pin_moments_tv_refresh).performClick();
        // The refresh answer is a dialog holding the success text; it is dismissed so that the
        // later getLatestDialog calls return the delete dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("刷新成功"));
        ShadowDialog.getLatestDialog().dismiss();

        firstMoment(a).findViewById(R.id.item_yan_pin_moments_tv_set_up_details_link).performClick();
        // The link screen is started for a result, and its intent is kept to route the result
        // back.
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        Activity in = Robolectric.buildActivity(InputMajorActivity.class, edit.intent).setup().get();
        ((EditText) in.findViewById(R.id.input_major_edt_content)).setText("看看 https://shop.example/p1");
        ((InputMajorActivity) in).getTvPlusRight().performClick();
        waitFor(in::isFinishing);
        // The two activities are built separately, so the input screen's result code is handed
        // back to the moments screen with no data intent.
        shadowOf(a).receiveResult(edit.intent, shadowOf(in).getResultCode(), null);
        waitFor(() -> com.belvalix.bean.utils.LoadingDialog.getLoadingDialog() == null); // the reload has landed
        // The stored url must hold only the address, without the words typed before it.
        assertTrue(post("index.php/api/album/absquare", "token=" + token() + "&uid=3").contains("\"url\":\"https://shop.example/p1\""));

        firstMoment(a).findViewById(R.id.item_yan_pin_moments_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> !visibleTexts(a).contains("护手霜"));
        // The post must be gone from the server as well as from the screen.
        assertFalse(post("index.php/api/album/absquare", "token=" + token() + "&uid=3").contains("护手霜"));
    }

    /**
     * The moments list holds group rows, each with its own inner list; this returns the first
     * child of the first group's inner list.
     */
    static View firstMoment(Activity a) {
        ViewGroup days = a.findViewById(R.id.yan_pin_moments_lvs_public);
        return ((ViewGroup) days.getChildAt(0).findViewById(R.id.item_beauty_management_lvs_public)).getChildAt(0);
    }
}
