/*
 * Tests the voice introduction screen with Robolectric shadows for the recorder and the player.
 * recordVoiceIntroduction grants audio and storage permissions, makes every played source report
 * 4300 ms, long-presses to record, writes known bytes to the shadow recorder's output path, stops,
 * confirms, and then downloads the URL the server stored to compare the bytes.
 * deleteVoiceIntroduction stores a sound through user/sound, opens the screen from the "my" tab,
 * deletes it, and polls until the server's sound is empty and the play status is gone.
 */
package com.belvalix.bean.jobs.profile;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.VoiceIntroductionActivity;

import android.Manifest;
import android.media.MediaRecorder;

import com.belvalix.bean.entity.VoiceIntroductionBean;
import com.belvalix.bean.myview.WaveMp3Recorder;
import com.belvalix.bean.utils.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The voice introduction from the "my" tab: one is recorded and uploaded; a stored one is shown for playing and deleted. */
public class VoiceTest extends ProfileTestBase {

    /** Long press records, a tap stops, confirm uploads the file and stores it as my sound; the microphone is the test's bytes. */
    @Test
    public void recordVoiceIntroduction() throws Exception {
        String token = loginAs("13800000004").getData().getToken();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every data source reports 4300 ms, which the screen is expected to show as 4s once
        // recording stops.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4300, 0));
        VoiceIntroductionActivity a = Robolectric.buildActivity(VoiceIntroductionActivity.class).setup().get();
        waitFor(() -> !loading());
        a.findViewById(R.id.voice_introduction_img_microphone).performLongClick();
        assertEquals(a.getString(R.string.recording), text(a, R.id.voice_introduction_tv_status));
        // The recorder is a private field of WaveMp3Recorder, read by reflection from the
        // wave-line view to reach its shadow's output path.
        Field f = WaveMp3Recorder.class.getDeclaredField("mRecorder");
        f.setAccessible(true);
        byte[] voice = "recorded voice".getBytes();
        // The bytes are written to the output path before recording stops, so the uploaded file
        // holds exactly them.
        Files.write(Paths.get(shadowOf((MediaRecorder) f.get(a.findViewById(R.id.voice_introduction_wave_line))).getOutputPath()), voice);
        a.findViewById(R.id.voice_introduction_img_microphone).performClick();
        assertEquals("4s", text(a, R.id.voice_introduction_tv_duration));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a posted re-enable
        a.findViewById(R.id.voice_introduction_img_confirm).performClick();
        String play = a.getString(R.string.click_to_play);
        waitFor(() -> play.equals(text(a, R.id.voice_introduction_tv_status)) && !loading());
        // The stored sound is a URL the stub server serves, and reading it back must give exactly
        // the bytes written above.
        String sound = GsonUtils.jsonToBean(api("user/get_sound", "token=" + token), VoiceIntroductionBean.class).getData().getSound();
        try (InputStream in = new URL(sound).openStream()) {
            assertArrayEquals(voice, in.readAllBytes());
        }
    }

    @Test
    public void deleteVoiceIntroduction() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        // A sound is stored for user 2 first, so the screen opens in its playable state.
        api("user/sound", "token=" + token + "&url=/files/voice2.aac");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_voice_introduction) != null);
        main.findViewById(R.id.my_ll_voice_introduction).performClick();
        VoiceIntroductionActivity a = Robolectric.buildActivity(VoiceIntroductionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String play = a.getString(R.string.click_to_play);
        waitFor(() -> play.equals(text(a, R.id.voice_introduction_tv_status)) && !loading());
        a.findViewById(R.id.voice_introduction_img_delete).performClick();
        // Deleting empties the server's sound field, and the screen then leaves the click-to-play
        // status.
        waitFor(() -> api("user/get_sound", "token=" + token).contains("\"sound\":\"\""));
        waitFor(() -> !loading() && !play.equals(text(a, R.id.voice_introduction_tv_status)));
    }
}
