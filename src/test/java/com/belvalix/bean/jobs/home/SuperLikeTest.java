/*
 * Drives the super-like flow from a profile screen. openSuperLike taps the heart and builds the
 * ExtremelyLikeActivity that was started. The tests then spend the day's chance and check the
 * recipient's list, or use up the chance through the API first so a tap offers the reward video.
 * The video screen runs in its own built activity, and its result is handed back to the super-like
 * screen. The last test taps a card's refresh button on the home tab and follows the opened page
 * to the membership screen.
 */
package com.belvalix.bean.jobs.home;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ExtremelyLikeActivity;
import com.belvalix.bean.view.OpeningMemberActivity;
import com.belvalix.bean.view.UpdateRecommendActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.belvalix.bean.view.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Super like from a profile, the reward video that earns one more, the "update recommend" page. */
public class SuperLikeTest extends HomeTestBase {

    /**
     * Returns only once the remaining-count text is visible, so callers tap a screen whose data
     * has loaded.
     */
    static ExtremelyLikeActivity openSuperLike() throws Exception {
        UserDetailsActivity d = ProfileTest.openLin();
        d.findViewById(R.id.user_details_img_heart).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ExtremelyLikeActivity.class.getName(), next.getComponent().getClassName());
        ExtremelyLikeActivity a = Robolectric.buildActivity(ExtremelyLikeActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(a).contains("今日剩余"));
        return a;
    }

    static String linToken() throws Exception {
        // Logs in through the API and cuts the token from the raw JSON. It splits on the token
        // key, then takes everything before the next quote. If the response has no token field,
        // the index [1] throws.
        return post("index.php/api/index/logon", "mobile=13800000001&password=123456").split("\"token\":\"")[1].split("\"")[0];
    }

    @Test
    public void superLikeReachesTheUserAndUsesTheChance() throws Exception {
        ExtremelyLikeActivity a = openSuperLike();
        a.findViewById(R.id.extremely_like_tv_operate).performClick();
        waitFor(() -> visibleTexts(a).contains("今日剩余0次"));
        // Fetched with the recipient's own token, the list must now include the sender's name.
        assertTrue(post("index.php/api/user/super_likes_list", "token=" + linToken()).contains("Chen"));
    }

    @Test
    public void withoutChancesRewardVideoEarnsOne() throws Exception {
        loginAs("13800000002");
        // Spending the chance before the screen opens means the tap shows the video offer instead
        // of sending a super like.
        post("index.php/api/user/super_likes", "token=" + token() + "&cid=3"); // today's free one went to Zhou
        ExtremelyLikeActivity a = openSuperLike();
        a.findViewById(R.id.extremely_like_tv_operate).performClick();
        // Other dialogs may already have been shown, so the wait is for the app's CustomDialog in
        // particular.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.belvalix.bean.common.CustomDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(offer.getWindow().getDecorView()).contains("还需要观看视频，加油"));
        offer.findViewById(R.id.dialog_video_member_tv_continue).performClick();
        // The video is started for a result, so it is taken from the for-result queue.
        Intent video = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity v = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        // Runs up to 100 rounds, each advancing looper time by 100 ms and sleeping 30 ms of real
        // time so background work can progress. That is about 10 s of looper time in total, and
        // the loop stops as soon as the video screen finishes.
        for (int i = 0; i < 100 && !v.isFinishing(); i++) { // the ad plays, the view is counted, the user closes it
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(22222, shadowOf(v).getResultCode());
        // The two activities are built separately, so the video's 22222 result is delivered to the
        // super-like screen by hand.
        shadowOf(a).receiveResult(video, 22222, null);
        waitFor(() -> visibleTexts(a).contains("今日剩余1次"));
    }

    @Test
    public void nonMemberRefreshOpensUpdateRecommend() throws Exception {
        MainActivity home = MainTabsTest.home();
        waitFor(() -> visibleTexts(home).contains("Lin"));
        // Page index 1 is the second home tab; its list's first child is the first recommendation
        // card.
        RecyclerView rv = MainTabsTest.page(home, 1).getView().findViewById(R.id.recommend_rv_recommend);
        rv.getChildAt(0).findViewById(R.id.item_main_recommend_tv_update).performClick();
        // The start may follow a network reply, so the test waits for it before taking the intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateRecommendActivity.class.getName(), next.getComponent().getClassName());
        UpdateRecommendActivity u = Robolectric.buildActivity(UpdateRecommendActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(u).contains("30元/月"));
        assertTrue(visibleTexts(u).contains("美女"));
        // The recommendation grid holds exactly two users.
        assertEquals(2, ((android.widget.GridView) u.findViewById(R.id.update_recommend_gsv_user)).getAdapter().getCount());
        u.findViewById(R.id.update_recommend_tv_opening_member).performClick();
        assertEquals(OpeningMemberActivity.class.getName(), shadowOf(u).getNextStartedActivity().getComponent().getClassName());
    }
}
