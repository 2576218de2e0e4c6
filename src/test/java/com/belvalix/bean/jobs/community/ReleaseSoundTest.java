/*
 * Drives the voice-clip publish screen end to end. The test logs in, grants the recording
 * permission, makes every media player report an 8 s clip, records for more than five seconds,
 * confirms the clip, picks a label and publishes. The first publish has no text and must be
 * refused with a toast. Once text is set, the screen must finish with result 10049, and the
 * server's stored voice records must hold the text, label, seconds and clip file name.
 */
package com.belvalix.bean.jobs.community;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ReleaseSoundActivity;

import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record a voice clip of at least 5 s, upload it, pick a label and publish it to the voice wall. */
public class ReleaseSoundTest extends CommunityTestBase {

    @Test
    public void recordAndPublish() throws Exception {
        loginAs("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the recorded clip lasts 8 s as the player reads it
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Storage is reported as mounted before the activity is built, so that state holds from
        // setup onward.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity a = Robolectric.buildActivity(ReleaseSoundActivity.class).setup().visible().get();
        TextView note = a.findViewById(R.id.release_sound_tv_note);
        a.findViewById(R.id.release_sound_img_record).performClick();
        // The note switching to the stop-recording prompt is the sign that recording has started
        // and the clip file has been created.
        waitFor(() -> note.getText().toString().equals(a.getString(R.string.click_to_end_recording)));
        // MediaRecorder records nothing here: the clip is written where the screen records to
        File[] clips = new File(a.getFilesDir(), "voice").listFiles();
        // Exactly one file must be in the voice directory; clips[0] is the file overwritten here
        // and later matched by name in the stored record.
        assertEquals(1, clips.length);
        try (FileOutputStream out = new FileOutputStream(clips[0])) {
            // A few fixed bytes are written so the clip file has content when it is uploaded.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0, 0x1F, (byte) 0xFC});
        }
        long start = System.currentTimeMillis();
        // Waits more than 5.2 s of real wall-clock time, so the stop tap falls after the 5 s
        // minimum with a 200 ms margin.
        waitFor(() -> System.currentTimeMillis() - start > 5200);
        a.findViewById(R.id.release_sound_img_record).performClick();
        assertEquals(a.getString(R.string.click_to_listen), note.getText().toString());
        // The shown duration comes from the media info provider (8000 ms shown as "8s"), not from
        // the roughly 5 s actually recorded.
        assertEquals("8s", ((TextView) a.findViewById(R.id.release_sound_tv_duration)).getText().toString());

        // Runs pending main-looper work so the confirm tap is not swallowed by a queued pass.
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.release_sound_img_confirm).performClick();
        waitFor(() -> "8s".equals(((TextView) a.findViewById(R.id.release_sound_tv_voice_length)).getText().toString()));
        ViewGroup tags = a.findViewById(R.id.release_sound_tfl_label);
        // The last child of the tag layout opens the label dialog; child 1 in that dialog is the
        // label the final assertion expects to be stored.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_label_tfl_label);
        choices.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_label_tv_confirm).performClick();
        ((ReleaseSoundActivity) a).getTvPlusRight().performClick();
        // Publishing with empty content must be refused with this toast, so this first tap must
        // not finish the screen.
        assertEquals("说点什么吧，介绍一下你的声音", ShadowToast.getTextOfLatestToast());
        // One second of looper time passes before the second tap so queued work from the refused
        // publish has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) a.findViewById(R.id.release_sound_edt_content)).setText("给你读首诗");
        ((ReleaseSoundActivity) a).getTvPlusRight().performClick();
        waitFor(a::isFinishing);
        // 10049 is the result code the screen sets after a successful publish.
        assertEquals(10049, shadowOf(a).getResultCode());
        String voices = stored("voice");
        // The seconds must be stored as the string "8", and the clip's file name ties the record
        // to the file written above.
        assertTrue(voices, voices.contains("给你读首诗") && voices.contains("\"label\":\"读诗\"") && voices.contains("\"sec\":\"8\"")
                && voices.contains(clips[0].getName()));
    }
}
