/*
 * Tests the short-video tab. NAME_ASCENDING runs complaintWithEmptyFeed before reportAndShare,
 * because "c" sorts before "r", so the empty feed is seen before any test posts a video.
 * reportAndShare has user 1 post a video through the server. As user 2 it then files an
 * infringement complaint and checks the stored vid, type and reason, and shares a title and link
 * through the share screen. complaintWithEmptyFeed checks that a complaint sent with no video
 * leaves the dialog open and stores nothing.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.VideoShareActivity;
import com.belvalix.bean.view.fragment.find.VideoFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-video feed lists the video posts; the shown video is reported; a video link is shared. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the empty feed is seen before a test posts a video
public class VideoFeedTest extends CommunityTestBase {

    @Test
    public void reportAndShare() throws Exception {
        loginAs("13800000001");
        post("index.php/api/album/add", "token=" + token() + "&uid=1&content=海边&vid=/files/seed-video.mp4");
        // albumId finds the new post's id by its content text; that id must appear in the stored
        // complaint.
        int vid = albumId("海边");
        loginAs("13800000002");
        Activity a = host(new VideoFragment());
        RecyclerView videos = ((PullToRefreshRecyclerView) a.findViewById(R.id.video_prv)).getRefreshableView();
        // Exactly one item is expected, which depends on no other video post existing on the
        // server.
        waitFor(() -> videos.getAdapter().getItemCount() == 1);

        a.findViewById(R.id.video_img_complaint).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Choosing infringement is what leads to the stored "type":"2" checked below.
        d.findViewById(R.id.dialog_video_complaint_tv_infringement).performClick();
        ((EditText) d.findViewById(R.id.dialog_video_complaint_edt_reason)).setText("盗用我的视频");
        d.findViewById(R.id.dialog_video_complaint_tv_submit).performClick();
        // The dialog closing is the sign that the complaint was accepted.
        waitFor(() -> !d.isShowing());
        String complaints = stored("complaint");
        assertTrue(complaints, complaints.contains("\"vid\":\"" + vid + "\"") && complaints.contains("\"type\":\"2\"") && complaints.contains("盗用我的视频"));

        // Drains pending looper work before the share tap.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.video_img_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        VideoShareActivity s = Robolectric.buildActivity(VideoShareActivity.class, share).setup().get();
        ((EditText) s.findViewById(R.id.video_share_edt_title)).setText("旅行vlog");
        ((EditText) s.findViewById(R.id.video_share_edt_content)).setText("https://video.example/v/1");
        // The title-bar right button submits the share and finishes the screen.
        s.getTvPlusRight().performClick();
        waitFor(s::isFinishing);
        assertTrue(stored("share").contains("旅行vlog") && stored("share").contains("https://video.example/v/1"));
    }

    /** With no video in the feed, a filled-in complaint sent from the always-shown button is not filed and does not crash. */
    @Test
    public void complaintWithEmptyFeed() throws Exception {
        loginAs("13800000002");
        Activity a = host(new VideoFragment());
        // The empty view being shown confirms the feed loaded with no videos.
        waitFor(() -> a.findViewById(R.id.video_tv_empty).isShown());
        a.findViewById(R.id.video_img_complaint).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_video_complaint_tv_other).performClick();
        ((EditText) d.findViewById(R.id.dialog_video_complaint_edt_reason)).setText("没有视频");
        d.findViewById(R.id.dialog_video_complaint_tv_submit).performClick();
        // Runs pending work so that any reaction to the submit has already happened before the
        // checks.
        shadowOf(a.getMainLooper()).idle();
        // The dialog must stay open, and the reason must not appear in any stored complaint.
        assertTrue(d.isShowing());
        assertTrue(!stored("complaint").contains("没有视频"));
    }
}
