/*
 * Publishes dynamics from `ReleaseDynamicsActivity`, feeding the picker's result in through
 * `receiveResult` instead of running the picker. One test publishes two PNGs with text and checks
 * the stored file names. The other test publishes a video clip and checks that the server's
 * download address returns the same bytes. `pickFromGallery` and `png` are also used by the other
 * community tests.
 */
package com.belvalix.bean.jobs.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ReleaseDynamicsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a dynamic with text and pictures (upload through album/upload, then album/add). */
public class ReleaseDynamicsTest extends CommunityTestBase {

    /** Picks pictures from the gallery as the picker would answer, then publishes them with the text. */
    @Test
    public void publishTextWithPictures() throws Exception {
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class).setup().visible().get();
        Intent picker = pickFromGallery(a);
        List<LocalMedia> chosen = new ArrayList<>();
        // Two pictures plus the add cell are why the grid must reach 3 items.
        for (int i = 0; i < 2; i++) chosen.add(png(a, "pick" + i + ".png"));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        RecyclerView grid = a.findViewById(R.id.release_dynamics_recycler_photo);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        Thread.sleep(1500); // the picker library's toast helper drops a toast within 1.5 s of the previous one (an earlier test's)
        ((ReleaseDynamicsActivity) a).getTvPlusRight().performClick();
        // A first tap with no text must produce the remarks prompt rather than publish; the toast
        // is polled because it may be posted later.
        waitFor(() -> a.getString(R.string.album_manage_input_remarks).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) a.findViewById(R.id.release_dynamics_edt_content)).setText("春天的花");
        ((ReleaseDynamicsActivity) a).getTvPlusRight().performClick();
        waitFor(a::isFinishing);
        // A successful publish finishes the screen with result code 123.
        assertEquals(123, shadowOf(a).getResultCode());
        String mine = post("index.php/api/album/get", "token=" + token() + "&uid=2");
        // Stored names end in `-pick0.png` and `-pick1.png`, so the server keeps the picked file
        // name as a suffix.
        assertTrue(mine, mine.contains("春天的花") && mine.contains("-pick0.png") && mine.contains("-pick1.png"));
    }

    /** A picked clip is uploaded to the address the server issued; the post and the video feed answer the stored file. */
    @Test
    public void publishVideo() throws Exception {
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(ReleaseDynamicsActivity.class).setup().visible().get();
        Intent picker = pickFromGallery(a);
        // 40000 random bytes make the byte-for-byte comparison after the download meaningful.
        byte[] clip = new byte[40000];
        new java.util.Random().nextBytes(clip);
        File f = new File(a.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(f.toPath(), clip);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setMimeType("video/mp4");
        m.setDuration(5000);
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(m);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        RecyclerView grid = a.findViewById(R.id.release_dynamics_recycler_photo);
        // The expected label comes from the picker library's own duration formatter, so it matches
        // whatever format the grid shows for 5000 ms.
        String shown = com.luck.picture.lib.tools.DateUtils.formatDurationTime(5000);
        waitFor(() -> {
            // Measures and lays out on every poll so that the grid's rows exist; `visibleTexts`
            // needs them to find the label.
            grid.measure(1080, 1920);
            grid.layout(0, 0, 1080, 1920);
            return visibleTexts(grid).contains(shown);
        });

        ((EditText) a.findViewById(R.id.release_dynamics_edt_content)).setText("海边的浪");
        ((ReleaseDynamicsActivity) a).getTvPlusRight().performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject video = null;
        // Keeps the last element of the video list in the order the server returns.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(post("index.php/api/album/getvideo", "token=" + token() + "&uid=2"))
                .getAsJsonObject().getAsJsonArray("data")) video = e.getAsJsonObject();
        String address = video.get("video").getAsString();
        assertTrue(address, address.endsWith("-clip.mp4"));
        // Downloads from the stored address and requires exactly the clip's bytes.
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            assertTrue(java.util.Arrays.equals(clip, in.readAllBytes()));
        }
        // The post list must reference the same address as its `url`.
        assertTrue(post("index.php/api/album/get", "token=" + token() + "&uid=2").contains("\"url\":\"" + address + "\""));
    }

    /** Taps the add cell of the picture grid and "album" in the dialog; answers the picker's intent. */
    static Intent pickFromGallery(Activity a) {
        RecyclerView grid = a.findViewById(R.id.release_dynamics_recycler_photo);
        // Laid out first so that child 0, the add cell of an empty grid, exists before it is
        // tapped.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The add flow must start the picker with request code 188; the caller answers that intent
        // with its chosen media.
        assertEquals(188, picker.requestCode);
        return picker.intent;
    }

    /**
     * Writes a 4×4 ARGB PNG named `name` into the cache directory. Returns a `LocalMedia` with its
     * absolute path and the `image/png` MIME type, as the picker would describe it.
     */
    static LocalMedia png(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setMimeType("image/png");
        return m;
    }
}
