/*
 * Exercises the main tab inside MainActivity. home() logs in as the second user and builds the
 * activity, and page() selects and returns one ViewPager page. PaginationListTest and ProfileTest
 * also use both helpers. The tests check the sub-tab titles and the filter button, the recommend
 * feed and its follow button, and the encounter page's match, visitor and constellation texts.
 * They also check which dialog each of two taps on that page opens once the page's status field
 * reaches the member banner value.
 */
package com.belvalix.bean.jobs.home;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ConditionScreenActivity;
import com.belvalix.bean.view.fragment.main.HomePageFragment;
import com.belvalix.bean.view.fragment.main.SuggestFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main tab's sub-tabs, the recommend feed and the encounter page inside the home. */
public class MainTabsTest extends HomeTestBase {

    /**
     * The login happens before the build so MainActivity's first requests carry this user's token.
     */
    static MainActivity home() throws Exception {
        loginAs("13800000002");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * setCurrentItem(i, false) jumps without animation. For a fragment pager adapter,
     * instantiateItem returns the fragment already attached at that position, or creates it.
     */
    static Fragment page(MainActivity home, int i) {
        ViewPager vp = home.findViewById(R.id.parent_main_vp);
        vp.setCurrentItem(i, false);
        return (Fragment) vp.getAdapter().instantiateItem(vp, i);
    }

    @Test
    public void subTabsAndFilterButton() throws Exception {
        MainActivity home = home();
        ViewPager vp = home.findViewById(R.id.parent_main_vp);
        waitFor(() -> vp.getAdapter() != null);
        // Index 1, the recommend page, is the page selected on start.
        assertEquals(1, vp.getCurrentItem());
        String texts = visibleTexts(home);
        assertTrue(texts.contains("邂逅") && texts.contains("推荐") && texts.contains("社区") && texts.contains("风采秀"));
        home.findViewById(R.id.parent_main_img_screen).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConditionScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recommendFeedShowsOtherSexAndFollows() throws Exception {
        MainActivity home = home();
        // The text appearing anywhere in the home means the feed's request has answered before the
        // page is fetched.
        waitFor(() -> visibleTexts(home).contains("Lin"));
        Fragment f = page(home, 1);
        assertTrue(f instanceof SuggestFragment);
        RecyclerView rv = f.getView().findViewById(R.id.recommend_rv_recommend);
        assertEquals(3, rv.getAdapter().getItemCount()); // header card + the two women
        assertFalse(visibleTexts(f.getView()).contains("Wang"));
        // Child 0 is the header card, so child 1 is the first user's card.
        rv.getChildAt(1).findViewById(R.id.item_main_recommend_ll_zan).performClick();
        waitFor(() -> serverHas("friends/myFollow", "Lin"));
    }

    @Test
    public void encounterPageShowsMatchVisitorsAndConstellation() throws Exception {
        // The first user's token is cut from the raw JSON answer by splitting at the token key and
        // at the next quote.
        String lin = post("index.php/api/index/logon", "mobile=13800000001&password=123456").split("\"token\":\"")[1].split("\"")[0];
        // This visit makes the visitor count shown later equal 1.
        post("index.php/api/ulist/detailed", "token=" + lin + "&sid=2"); // Lin visits Chen's profile
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // merged from Picasso's manifest in an APK
        MainActivity home = home();
        waitFor(() -> visibleTexts(home).contains("Lin"));
        Fragment f = page(home, 0);
        assertTrue(f instanceof HomePageFragment);
        waitFor(() -> visibleTexts(f.getView()).contains("作为处女座的你，"));
        // The high-value grid must hold exactly two entries.
        assertEquals(2, ((GridView) f.getView().findViewById(R.id.home_page_gvs_high_value_crowd)).getAdapter().getCount());
        assertEquals("1", ((TextView) f.getView().findViewById(R.id.home_page_tv_visitors_number)).getText().toString());
        assertTrue(visibleTexts(f.getView()).contains("你与白羊座的Lin需要磨合")); // Virgo and Aries: earth and fire
        // status is private, so it is read by reflection; an exception during the read counts as
        // not ready yet.
        java.lang.reflect.Field status = HomePageFragment.class.getDeclaredField("status");
        status.setAccessible(true);
        waitFor(() -> { try { return "vipyindaogoumai-nan".equals(status.get(f)); } catch (Exception e) { return false; } }); // the chain reached the member banner
        // Tapping add only after the status check makes the tip depend on the finished request
        // chain.
        f.getView().findViewById(R.id.home_page_rl_add_dream_lover).performClick(); // a non-member adds a photo: the tip offers membership
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("现在开通"));
    }

    @Test
    public void dreamLoverNoteShowsNoticeWithoutMemberPhrase() throws Exception {
        // The notice is registered under "dreamlover" before the home loads, so the note tap shows
        // this text.
        notice("dreamlover", "<p>上传一张照片，为你找到相似的人</p>");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity home = home();
        waitFor(() -> visibleTexts(home).contains("Lin"));
        Fragment f = page(home, 0);
        java.lang.reflect.Field status = HomePageFragment.class.getDeclaredField("status");
        status.setAccessible(true);
        // Waiting for the same status value makes the note click happen after the page's request
        // chain has finished.
        waitFor(() -> { try { return "vipyindaogoumai-nan".equals(status.get(f)); } catch (Exception e) { return false; } });
        f.getView().findViewById(R.id.home_page_img_note).performClick(); // an ordinary notice, without the member phrase
        waitFor(() -> ShadowDialog.getLatestDialog() != null && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("为你找到相似的人"));
    }
}
