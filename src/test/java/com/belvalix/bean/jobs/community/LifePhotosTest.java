/*
 * Uploads one picture as a life photo through the picker result, checks that the list and the
 * server each gain exactly one, then deletes it through the row's delete button and confirm
 * dialog. Counts are taken relative to the list's size at the start, so earlier photos of the same
 * account do not matter.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.widget.AdapterView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.UploadLifePhotosActivity;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Upload a life photo (album/upload, then user/up_photo) and delete it again. */
public class LifePhotosTest extends CommunityTestBase {

    @Test
    public void uploadThenDelete() throws Exception {
        loginAs("13800000004");
        Activity a = Robolectric.buildActivity(UploadLifePhotosActivity.class).setup().visible().get();
        AdapterView<?> list = a.findViewById(R.id.upload_photos_lvs_public);
        // Waits for the first load to settle: either the adapter is empty, or its rows are laid
        // out.
        waitFor(() -> list.getAdapter().getCount() == 0 || list.getChildCount() > 0);
        int before = list.getAdapter().getCount();

        a.findViewById(R.id.upload_photos_img_public).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The gallery choice must start the picker with request code 188; the result is then
        // answered with that same intent.
        assertEquals(188, picker.requestCode);
        // `putIntentResult` wraps the single PNG the way the picker library returns its selection.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(ReleaseDynamicsTest.png(a, "life.png")))));
        waitFor(() -> list.getAdapter().getCount() == before + 1);
        String mine = post("index.php/api/user/photo_ls", "token=" + token() + "&uid=4");
        // Counts occurrences of `-life.png` as the number of split parts minus one, for example 2
        // parts for 1 occurrence, so the assert requires exactly one stored photo with that name.
        assertEquals(mine, before + 1, mine.split("-life.png").length - 1 + before);

        // Deletes the first row. The final check then requires that no stored photo ends in
        // `-life.png`, so that row must be the new upload.
        list.getChildAt(0).findViewById(R.id.item_life_photos_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == before);
        assertFalse(post("index.php/api/user/photo_ls", "token=" + token() + "&uid=4").contains("-life.png"));
    }
}
