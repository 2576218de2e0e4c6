/*
 * Drives the older publish screen through the image picker: a registered MediaStore provider acts
 * as the gallery, `pick` adds a picture to it and walks the picker activity, and the picker's
 * result is handed back to the publisher. One test publishes with text and checks the record the
 * server stores. The other test picks two pictures, deletes one in the preview screen and checks
 * which one remains. `pick` must run after `gallery()`, because the picker reads the provider that
 * `gallery()` registers.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.AlbumManagementPublicActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older publish screen: pick a picture with the image picker, upload it and publish it with the text; drop a picked one in the preview. */
public class AlbumPublicTest extends CommunityTestBase {

    /** The device's gallery: a MediaStore provider keeping the rows inserted into it, newest first. */
    static void gallery() {
        // Shared by `query` and `insert`. Each row holds the display name then the file path, and
        // `insert` adds at index 0, so a query lists the newest picture first.
        List<Object[]> rows = new ArrayList<>();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            // Ignores the selection and sort order and returns every stored row under the
            // requested columns.
            public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(cols);
                for (Object[] r : rows) c.addRow(r);
                return c;
            }
            public Uri insert(Uri u, ContentValues v) {
                rows.add(0, new Object[]{v.getAsString(MediaStore.Images.Media.DISPLAY_NAME), v.getAsString(MediaStore.Images.Media.DATA)});
                // The returned Uri ends in the row count after the insert, for example 1 for the
                // first picture.
                return Uri.withAppendedPath(u, "" + rows.size());
            }
            // Type, delete and update are not used by the flow and do nothing.
            public String getType(Uri u) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** As a user: the add cell, "album", then in the picker tap the newest picture and confirm; the result goes back. */
    static void pick(Activity a, String name) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The file is a real 4×4 PNG written to the cache directory by `ReleaseDynamicsTest.png`.
        v.put(MediaStore.Images.Media.DATA, ReleaseDynamicsTest.png(a, name).getPath());
        // Inserted before the picker opens, so this picture is the newest row, which is position 0
        // in the picker's grid.
        a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        GridView grid = a.findViewById(R.id.album_management_public_gvs_photo);
        // The add cell is the grid's last item, so `count - 1` taps it whatever has already been
        // picked.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picker is not launched by Robolectric; the intent is captured here and the activity
        // is built from it below.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(ImageGridActivity.class, picker.intent).setup().visible().get();
        ((GridView) p.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // The picker must finish after the confirm tap; its result code and intent are then passed
        // back as the publisher's activity result.
        p.findViewById(android.R.id.button1).performClick();
        assertTrue(p.isFinishing());
        shadowOf(a).receiveResult(picker.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void pickUploadPublish() throws Exception {
        loginAs("13800000003");
        gallery();
        Activity a = Robolectric.buildActivity(AlbumManagementPublicActivity.class).setup().visible().get();
        GridView grid = a.findViewById(R.id.album_management_public_gvs_photo);
        pick(a, "sea.png");
        // One picked picture plus the add cell makes 2 items.
        waitFor(() -> grid.getAdapter().getCount() == 2);

        ((AlbumManagementPublicActivity) a).getTvRight().performClick();
        // The first tap has no text, so nothing is published and the prompt toast is shown
        // instead.
        assertEquals("分享你的新鲜事…", ShadowToast.getTextOfLatestToast());
        // Advances the main looper by a second, so delayed work from the first tap runs before the
        // text is entered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) a.findViewById(R.id.album_management_public_edt_content)).setText("海边日落");
        // Lets more than 1.5 s of real time pass before the second tap; idling the looper above
        // only moves the looper's clock.
        long t = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - t > 1500);
        ((AlbumManagementPublicActivity) a).getTvRight().performClick();
        waitFor(a::isFinishing);
        String mine = post("index.php/api/album/get", "token=" + token() + "&uid=3");
        // The stored record must show the text, an empty `vid`, `tid` 0 and a `pics` array with at
        // least one object.
        assertTrue(mine, mine.contains("\"content\":\"海边日落\",\"vid\":\"\",\"tid\":0,\"pics\":[{"));
    }

    @Test
    public void previewDeletesPicked() throws Exception {
        loginAs("13800000003");
        gallery();
        Activity a = Robolectric.buildActivity(AlbumManagementPublicActivity.class).setup().visible().get();
        GridView grid = a.findViewById(R.id.album_management_public_gvs_photo);
        pick(a, "sea.png");
        pick(a, "hill.png");
        // Two picks plus the add cell make 3 items, in pick order, so item 1 is the second
        // picture.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        assertTrue(((ImageItem) grid.getAdapter().getItem(1)).path.endsWith("hill.png"));
        // Tapping a picture cell, rather than the add cell, opens the delete preview for that
        // picture.
        grid.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        Activity p = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview.intent).setup().visible().get();
        // Deletes the picture shown in the preview. Pressing back then sets the result carrying
        // the remaining pictures.
        p.findViewById(android.R.id.button2).performClick();
        p.onBackPressed();
        shadowOf(a).receiveResult(preview.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // Only the first picture and the add cell remain.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertTrue(((ImageItem) grid.getAdapter().getItem(0)).path.endsWith("sea.png"));
    }
}
