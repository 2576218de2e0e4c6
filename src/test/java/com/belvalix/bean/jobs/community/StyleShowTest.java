/*
 * Tests the style-show tab hosted in an activity. entry forces a layout pass and returns the row
 * whose texts contain a nickname. likeAndReport has user 1 add an entry through the server, then,
 * as user 2, likes it, opens its details and files a complaint. It expects result 10057 and the
 * complaint dialog to reopen holding the sent text. uploadEntryAndDelete has user 4 upload a photo
 * through the dialog and a hand-fed picker result, find the new entry, and delete it from its
 * details. The stored show entries first gain uid 4 and then lose it.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.StyleShowDetailsActivity;
import com.belvalix.bean.view.fragment.main.StyleShowFragment;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current style-show period; like an entry, report it from its details; upload my entry and delete it. */
public class StyleShowTest extends CommunityTestBase {

    /** The entry row showing this nickname (the list is laid out first). */
    static View entry(Activity a, String nickname) {
        // A RecyclerView adds children only after measure and layout, so a fixed 1080 by 1920 pass
        // is forced on every call before searching.
        RecyclerView rv = a.findViewById(R.id.style_show_prv_people);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        // Returns the first laid-out child whose visible texts contain the nickname, or null; rows
        // outside the 1920-pixel area are not children and cannot be found.
        for (int i = 0; i < rv.getChildCount(); i++) if (visibleTexts(rv.getChildAt(i)).contains(nickname)) return rv.getChildAt(i);
        return null;
    }

    @Test
    public void likeAndReport() throws Exception {
        loginAs("13800000001");
        // The entry is created through the server as user 1, so that user 2 has someone else's
        // entry to like.
        post("index.php/api/album/activityadd", "token=" + token() + "&uid=1&pic=/files/seed-p1.png");
        loginAs("13800000002");
        Activity a = host(new StyleShowFragment());
        waitFor(() -> entry(a, "Lin") != null);
        entry(a, "Lin").findViewById(R.id.item_style_show_ll_laud).performClick();
        // The row is looked up again on each poll rather than held, since the adapter can rebind
        // rows after the like.
        waitFor(() -> "1".equals(((TextView) entry(a, "Lin").findViewById(R.id.item_style_show_tv_laud_num)).getText().toString()));

        // Drains pending main-looper work before the next tap.
        shadowOf(a.getMainLooper()).idle();
        entry(a, "Lin").findViewById(R.id.item_style_show_ll_content).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        // The details activity is built from the intent the row tap started, so it receives the
        // extras that row put in.
        Activity d = Robolectric.buildActivity(StyleShowDetailsActivity.class, details).setup().visible().get();
        waitFor(() -> visibleTexts(d).contains("Lin"));
        d.findViewById(R.id.style_show_details_tv_complaint).performClick();
        Dialog c = ShadowDialog.getLatestDialog();
        ((EditText) c.findViewById(R.id.dialog_style_complaint_edt_content)).setText("照片不是本人");
        c.findViewById(R.id.dialog_style_complaint_tv_submit).performClick();
        // 10057 is the result code the details screen sets once the complaint is accepted.
        waitFor(() -> shadowOf(d).getResultCode() == 10057);
        assertTrue(stored("complaint").contains("activitycomplaint") && stored("complaint").contains("照片不是本人"));
        // the complaint opens again, holding the text sent
        d.findViewById(R.id.style_show_details_tv_complaint).performClick();
        assertEquals("照片不是本人", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_style_complaint_edt_content)).getText().toString());
    }

    @Test
    public void uploadEntryAndDelete() throws Exception {
        loginAs("13800000004");
        StyleShowFragment f = new StyleShowFragment();
        Activity a = host(f);
        RecyclerView rv = a.findViewById(R.id.style_show_prv_people);
        // Waits for the first load to fill the list before the upload starts.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.style_show_tv_upload_photo).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_photo_ll_click_upload) != null);
        Dialog up = ShadowDialog.getLatestDialog();
        up.findViewById(R.id.dialog_upload_photo_ll_click_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // 188 is the request code the album picker is started with; the result is delivered by
        // hand below.
        assertEquals(188, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // the picker answers the activity, which hands the result to the tab as the main tab does
        f.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(ReleaseDynamicsTest.png(a, "show.png")))));
        // The photo preview in the dialog becoming visible shows that the picked image was
        // accepted.
        waitFor(() -> up.findViewById(R.id.dialog_upload_photo_rl_photo).getVisibility() == View.VISIBLE);
        up.findViewById(R.id.dialog_upload_photo_tv_confirm).performClick();
        waitFor(() -> entry(a, "Wang") != null);
        // The server must now hold an entry for uid 4.
        assertTrue(stored("show").contains("\"uid\":4"));

        shadowOf(a.getMainLooper()).idle();
        entry(a, "Wang").findViewById(R.id.item_style_show_img_photo).performClick();
        Activity d = Robolectric.buildActivity(StyleShowDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> visibleTexts(d).contains("Wang"));
        d.findViewById(R.id.style_show_details_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(d::isFinishing);
        // Deleting finishes the details screen with the same result code 10057 that the complaint
        // uses.
        assertEquals(10057, shadowOf(d).getResultCode());
        assertFalse(stored("show").contains("\"uid\":4"));
    }
}
