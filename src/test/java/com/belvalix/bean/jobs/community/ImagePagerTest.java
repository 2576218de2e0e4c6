/*
 * Opens the square feed from the main screen, taps a post's first picture and follows the captured
 * intent into the full-screen pager. There it likes the post and checks the like relation stored
 * on the server. It then opens the reasons popup and checks the complaint record, which must name
 * the second reason, the post and its first picture.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ImagePagerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A feed picture opens the full-screen pager; like and a picture report reach the server. */
public class ImagePagerTest extends CommunityTestBase {

    @Test
    public void likeAndReportPicture() throws Exception {
        loginAs("13800000002");
        // Not made visible; the click and the view lookups only need the created views.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_release).performClick();
        waitFor(() -> visibleTexts(main).contains("周末爬山"));
        ListView feed = ((PullToRefreshListView) main.findViewById(R.id.square_lv_square)).getRefreshableView();
        // Row 1 of the list is the one carrying the seeded post's picture grid.
        GridView pics = feed.getChildAt(1).findViewById(R.id.item_album_follow_gvs_photo);
        pics.performItemClick(pics.getChildAt(0), 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), open.getComponent().getClassName());

        // The pager is built from the intent the feed started, so it receives the same extras.
        Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, open).setup().get();
        assertEquals("周末爬山", ((TextView) pager.findViewById(R.id.tv_content)).getText().toString());
        pager.findViewById(R.id.tv_zan).performClick();
        waitFor(() -> "1".equals(((TextView) pager.findViewById(R.id.tv_zan)).getText().toString()));
        // The stored like relation must carry `a` equal to 2, the uid this login posts as in the
        // other tests.
        assertTrue(stored("rel:albumlike").contains("\"a\":2"));

        pager.findViewById(R.id.btn_right).performClick();
        // The popup is created by the screen and read from its `mPopup` field; the poll waits
        // until it exists and is showing.
        waitFor(() -> popup(pager) != null && popup(pager).isShowing());
        PopupWindow popup = popup(pager);
        ListView reasons = popup.getContentView().findViewById(R.id.popup_complaint_ll_complaints);
        // Position 1 is the second reason, which is why the stored complaint must read "2".
        reasons.performItemClick(null, 1, 1);
        // A failed reflective read counts as not stored yet, so the poll keeps going.
        waitFor(() -> {
            try {
                return stored("complaint").contains("picid");
            } catch (Exception e) {
                return false;
            }
        });
        String c = stored("complaint");
        // the second reason, against the post's first picture (the server numbers pictures post id * 100 + index)
        assertTrue(c, c.matches(".*\"complaint\":\"2\",\"album\":\"(\\d+)\",\"picid\":\"\\100\".*"));
    }

    /** The reasons popup the screen keeps in its field. */
    static PopupWindow popup(Activity a) {
        // Reads the private `mPopup` field of the screen's own class; a missing or inaccessible
        // field fails the test as an `AssertionError`.
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("mPopup");
            f.setAccessible(true);
            return (PopupWindow) f.get(a);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
