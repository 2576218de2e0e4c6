package com.belvalix.bean.jobs.d;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.VoiceIntroductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** D8: the voice introduction from the "my" tab: a stored one is shown for playing and deleted (recording needs a microphone). */
public class VoiceTest extends DTest {

    @Test
    public void deleteVoiceIntroduction() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        api("user/sound", "token=" + token + "&url=/files/voice2.aac");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_voice_introduction) != null);
        main.findViewById(R.id.my_ll_voice_introduction).performClick();
        VoiceIntroductionActivity a = Robolectric.buildActivity(VoiceIntroductionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String play = a.getString(R.string.click_to_play);
        waitFor(() -> play.equals(text(a, R.id.voice_introduction_tv_status)) && !loading());
        a.findViewById(R.id.voice_introduction_img_delete).performClick();
        waitFor(() -> api("user/get_sound", "token=" + token).contains("\"sound\":\"\""));
        waitFor(() -> !loading() && !play.equals(text(a, R.id.voice_introduction_tv_status)));
    }
}
