/*
 * Opens another user's profile from the recommend feed through openLin and checks what the profile
 * shows and starts. These are the follow and chat buttons, the full information sheet and the
 * constellation matching page. A separate test opens UserDetailsMyActivity directly by id and
 * walks its survey dialog past a skipped question.
 */
package com.belvalix.bean.jobs.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.view.AllUserInformationActivity;
import com.belvalix.bean.view.ConstellationMatchingActivity;
import com.belvalix.bean.view.UserDetailsActivity;
import com.belvalix.bean.view.UserDetailsMyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile, opened from the recommend feed, and what starts from it. */
public class ProfileTest extends HomeTestBase {

    /** Chen taps Lin's card in the recommend feed and her profile opens. */
    static UserDetailsActivity openLin() throws Exception {
        // It reuses MainTabsTest's home and page helpers, so the same second user is logged in.
        MainActivity home = MainTabsTest.home();
        waitFor(() -> visibleTexts(home).contains("Lin"));
        Fragment feed = MainTabsTest.page(home, 1);
        RecyclerView rv = feed.getView().findViewById(R.id.recommend_rv_recommend);
        // Child 1 skips the feed's header card.
        rv.getChildAt(1).findViewById(R.id.item_main_recommend_ll).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(a).contains("Lin"));
        return a;
    }

    @Test
    public void profileShowsUserAndFollows() throws Exception {
        // The first user's friend condition is posted before the home login, which then replaces
        // the session with the second user.
        post("index.php/api/friends/modify", "token=" + loginAs("13800000001").getData().getToken() + "&type=weight&low=45kg&high=60kg"); // Lin's friend condition
        UserDetailsActivity a = openLin();
        waitFor(() -> visibleTexts(a).contains("开朗") && visibleTexts(a).contains("旅游") && visibleTexts(a).contains("旅行")); // hobbies under their group (旅游), from the labels request
        // trim removes padding around the tag texts; an exact match proves only the weight range
        // is listed and no hobby.
        assertEquals("45kg-60kg", visibleTexts(a.findViewById(R.id.user_details_tfl_friends)).trim()); // 交友条件: the condition, no hobby
        a.findViewById(R.id.user_details_ll_follow).performClick();
        waitFor(() -> serverHas("friends/myFollow", "Lin"));
    }

    @Test
    public void chatButtonOpensChat() throws Exception {
        UserDetailsActivity a = openLin();
        a.findViewById(R.id.user_details_ll_chat).performClick();
        // The chat start follows an asynchronous step, so the test peeks until an intent is
        // recorded.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(IMChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void informationSheetShowsWholeProfile() throws Exception {
        UserDetailsActivity a = openLin();
        // The introduce text is the entry that opens the full information sheet.
        a.findViewById(R.id.user_details_tv_introduce).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllUserInformationActivity.class.getName(), next.getComponent().getClassName());
        AllUserInformationActivity s = Robolectric.buildActivity(AllUserInformationActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(s).contains("设计师"));
        assertTrue(visibleTexts(s).contains("165"));
    }

    @Test
    public void constellationMatchingFromProfile() throws Exception {
        UserDetailsActivity a = openLin();
        a.findViewById(R.id.user_details_ll_constellation_speed_dating).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConstellationMatchingActivity.class.getName(), next.getComponent().getClassName());
        ConstellationMatchingActivity c = Robolectric.buildActivity(ConstellationMatchingActivity.class, next).setup().get();
        waitFor(() -> visibleTexts(c).contains("需要磨合")); // Aries woman and Virgo man: fire and earth
    }

    /** The MiMC profile page, opened as the follow list opens it: a skipped survey question leaves the next one answerable. */
    @Test
    public void surveyAnswerAfterSkip() throws Exception {
        loginAs("13800000002");
        // The id extra 1 opens this page directly for that user, as the follow list would.
        UserDetailsMyActivity a = Robolectric.buildActivity(UserDetailsMyActivity.class, new Intent().putExtra("id", 1)).setup().get();
        waitFor(() -> visibleTexts(a).contains("Lin"));
        a.findViewById(R.id.user_details_tv_participate_survey).performClick();
        // The survey dialog loads asynchronously; the test waits until its skip button exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_questions_tv_leapfrog) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView question = d.findViewById(R.id.dialog_questions_tv_question);
        // The first question must show before skipping, so the skip acts on a loaded question.
        waitFor(() -> "你能接受异地恋吗？".equals(question.getText().toString()));
        d.findViewById(R.id.dialog_questions_tv_leapfrog).performClick();
        waitFor(() -> "婚后你愿意和父母同住吗？".equals(question.getText().toString()));
        // The likes answer goes to the question shown after the skip; the count read-back then has
        // to report a total of 2.
        d.findViewById(R.id.dialog_questions_ll_likes).performClick();
        waitFor(() -> serverHas("subject/get_count", "\"total\":2"));
    }
}
