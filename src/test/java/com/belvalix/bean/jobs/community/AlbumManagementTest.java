package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.AlbumManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My album (list, delete) and another user's album (list, like). */
public class AlbumManagementTest extends CommunityTestBase {

    /**
     * Opens the album screen with the `whereFrom`, `id` and `nickname` extras. `setup()` runs the
     * creation lifecycle and `visible()` attaches the views, so they can be clicked and their text
     * read.
     */
    static Activity open(String whereFrom, int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AlbumManagementActivity.class)
                .putExtra("whereFrom", whereFrom).putExtra("id", id).putExtra("nickname", "Lin");
        return Robolectric.buildActivity(AlbumManagementActivity.class, i).setup().visible().get();
    }

    /** The first post row of the day groups. */
    static View firstPost(Activity a) {
        // The outer list holds one group per day; its first child's inner list holds that day's
        // posts, and the first of those is returned.
        ViewGroup days = a.findViewById(R.id.album_management_lvs_public);
        return ((ViewGroup) days.getChildAt(0).findViewById(R.id.item_album_management_lvs_public)).getChildAt(0);
    }

    @Test
    public void myAlbumDelete() throws Exception {
        // Adds a post for uid 1 through the server API before the screen opens, so the screen's
        // first load includes it.
        loginAs("13800000001");
        post("index.php/api/album/add", "token=" + token() + "&uid=1&content=旧照片&pics[]=/files/seed-p1.png");
        Activity a = open("1", 1);
        waitFor(() -> visibleTexts(a).contains("旧照片"));
        firstPost(a).findViewById(R.id.item_album_management_public_tv_delete).performClick();
        // Deleting takes two taps: the row's delete button opens a dialog, and its confirm button
        // sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // The other post must still be shown, and the server's list for uid 1 must no longer
        // contain the deleted text.
        waitFor(() -> !visibleTexts(a).contains("旧照片"));
        assertTrue(visibleTexts(a).contains("周末爬山"));
        assertFalse(post("index.php/api/album/get", "token=" + token() + "&uid=1").contains("旧照片"));
    }

    @Test
    public void userAlbumLike() throws Exception {
        loginAs("13800000002");
        // A different account opens uid 1's album with `whereFrom` "2". The header text is built
        // from the "Lin" nickname extra.
        Activity a = open("2", 1);
        waitFor(() -> visibleTexts(a).contains("周末爬山"));
        assertTrue(visibleTexts(a).contains("Lin的生活"));
        firstPost(a).findViewById(R.id.item_album_management_public_ll_zan).performClick();
        // Re-looks up the row on every poll, since the list may rebuild its rows when the like
        // count refreshes.
        waitFor(() -> "1".equals(((TextView) firstPost(a).findViewById(R.id.item_album_management_public_tv_zan)).getText().toString()));
        // The server's view of album sid 1 for viewer uid 2 must now report that it is liked.
        assertTrue(post("index.php/api/ulist/get_album", "token=" + token() + "&uid=2&sid=1").contains("\"islikes\":true"));
    }
}
