/*
 * Hosts the lucky-draw fragments in a bare FragmentActivity, attached with commitNow so their
 * views exist at once, and checks them against the stub server. One test follows the full flow:
 * switching participation off, copying the invite link to the clipboard, opening the records
 * screen and pulling it to refresh twice. Another hosts the fragment from the find package and
 * stops at the records intent. The third seeds four referrals on the server before the fragment
 * loads, so the ranking has four rows.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.view.LotteryRecordActivity;
import com.belvalix.bean.view.fragment.hide.LuckDrawFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lucky draw (a former tab, hosted on its own): the running draw, the coming one, joining, the invite link copied, and the records of past draws. */
public class LuckDrawTest extends ProfileTestBase {

    @Test
    public void drawJoinAndRecords() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LuckDrawFragment f = new LuckDrawFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The draw name alone is not enough; loading() must also be false, so the rest of the
        // first load has finished.
        waitFor(() -> "邀好友赢情侣杯".equals(text(host, R.id.luck_draw_tv_this_week_name)) && !loading());
        assertEquals(1, ((ListView) host.findViewById(R.id.luck_draw_lsv_next_notice)).getCount());
        assertTrue(visibleTexts(host).contains("邀好友赢好礼"));
        // The server flag reads 1 before the switch is clicked; the wait below expects it to read
        // 0 after the click.
        assertTrue(api("user/in_activities", "token=" + token).contains("\"activities\":1"));
        host.findViewById(R.id.luck_draw_img_switch).performClick();
        waitFor(() -> api("user/in_activities", "token=" + token).contains("\"activities\":0") && !loading());
        host.findViewById(R.id.luck_draw_img_invite_friends).performClick();
        // The invite dialog's copy row writes the link; the test checks only that it ends with
        // this user's uid query.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_copy_links).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) host.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?uid=1"));
        // Drains posted main-looper work before the records click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.findViewById(R.id.luck_draw_tv_lottery_record).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LotteryRecordActivity.class.getName(), next.getComponent().getClassName());
        LotteryRecordActivity r = Robolectric.buildActivity(LotteryRecordActivity.class, next).setup().get();
        waitFor(() -> !loading() && visibleTexts(r).contains("邀好友赢玫瑰"));
        PullToRefreshListView records = r.findViewById(R.id.lottery_record_plv_record);
        for (int pull = 0; pull < 2; pull++) { // each pull down asks for the records again
            long t = SystemClock.uptimeMillis();
            // A drag on the same x from y=10 to y=600, 100 ms apart, is a 590-pixel pull down; the
            // assertion below expects the loading dialog right after it.
            records.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            records.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
            assertTrue(loading());
            waitFor(() -> !loading());
        }
    }

    /** The copy under find/ (own binding, clicks through SingleClickAspect) shows the same running draw and leads to the records. */
    @Test
    public void findCopyShowsDraw() throws Exception {
        loginAs("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.belvalix.bean.view.fragment.find.LuckDrawFragment()).commitNow();
        waitFor(() -> "邀好友赢情侣杯".equals(text(host, R.id.luck_draw_tv_this_week_name)) && !loading());
        assertEquals(1, ((ListView) host.findViewById(R.id.luck_draw_lsv_next_notice)).getCount());
        host.findViewById(R.id.luck_draw_tv_lottery_record).performClick();
        assertEquals(LotteryRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The running draw's ranking past the three medals shows each row's place: the fourth inviter is 4th, beside its count. */
    @Test
    public void rankingShowsPlaceBeyondMedals() throws Exception {
        // Each pair is a login phone and the code that user submits to user/recommend. With four
        // distinct codes the ranking is expected to hold four rows, and row 3 is checked for a
        // count of one.
        String[][] invitedBy = {{"13800000001", "YQ2"}, {"13800000002", "YQ3"}, {"13800000003", "YQ4"}, {"13800000004", "YQ1"}};
        for (String[] u : invitedBy) {
            api("user/recommend", "token=" + loginAs(u[0]).getData().getToken() + "&recommend=" + u[1]);
            // Stamps each user's stored time with today's date at a fixed hour, so the referrals
            // fall on the current day.
            StubServer.setUser(u[0], "time", java.time.LocalDate.now() + " 10:00:00");
        }
        // Logs in again as the first user, so the fragment loads under that session rather than
        // the last one from the loop.
        loginAs("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LuckDrawFragment()).commitNow();
        ListView ranking = host.findViewById(R.id.luck_draw_lsv_ranking);
        waitFor(() -> ranking.getCount() == 4 && !loading());
        // Index 3 is the fourth row, the first after the three medal rows; getView builds it fresh
        // from the adapter.
        View fourth = ranking.getAdapter().getView(3, null, ranking);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.item_ranking_tv_rank)).getText().toString());
        assertEquals("1人", ((TextView) fourth.findViewById(R.id.item_ranking_tv_num)).getText().toString());
    }
}
