/*
 * Renders two widgets in real activities and reads what they produce. The captcha seek bar is
 * drawn into a Canvas whose drawText records each string and x position. The chat keyboard has an
 * app grid and a greeting list attached. Each adapter item is then built into a view and its
 * visible texts are joined, while a tap on the greeting list's first child must start the greeting
 * settings screen.
 */
package com.belvalix.bean.jobs.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.myview.SimpleAppsGridView;
import com.belvalix.bean.myview.SimpleAppsListView;
import com.belvalix.bean.view.GreetingSettingsActivity;
import com.callezo.captcha.TextSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The captcha seek bar in a layout, and the app grid and greeting list in the chat keyboard panel. */
public class PanelViewsTest extends JobTest {

    /** The slider shows its hint over the track, centred, and follows the slide. */
    @Test
    public void captchaSeekBarShowsHintAndSlides() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        // An empty attribute set goes through the XML-inflation constructor, the one a layout file
        // would call.
        TextSeekBar bar = new TextSeekBar(activity, Robolectric.buildAttributeSet().build());
        layout.addView(bar, 600, 80);
        activity.setContentView(layout);
        // Lays the bar out by hand so it has 600 × 80 bounds when drawn, without waiting for a
        // layout pass.
        bar.layout(0, 0, 600, 80);
        List<String> drawn = new ArrayList<>();
        List<Float> at = new ArrayList<>();
        // Only this drawText overload is recorded; text drawn through other overloads would not
        // appear in the lists.
        bar.draw(new Canvas(Bitmap.createBitmap(600, 80, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                at.add(x);
            }
        });
        assertEquals("[向右滑动滑块完成拼图]", drawn.toString());
        // 300 is half the 600-pixel width, so the hint is drawn centred on the track.
        assertEquals(300f, at.get(0), 0f);
        bar.setProgress(100);
        assertEquals(100, bar.getProgress());
    }

    /** A slider made in code, from a context alone, draws its hint too. */
    @Test
    public void captchaSeekBarFromCodeDraws() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The one-argument constructor has no attributes, yet it must still set up the hint it
        // draws.
        TextSeekBar bar = new TextSeekBar(activity);
        bar.layout(0, 0, 600, 80);
        List<String> drawn = new ArrayList<>();
        bar.draw(new Canvas(Bitmap.createBitmap(600, 80, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals("[向右滑动滑块完成拼图]", drawn.toString());
    }

    /**
     * Builds every adapter item with no convertView and joins their visible texts. The result
     * covers all items, not only the rows on screen. Each text ends in a newline, as the expected
     * strings show.
     */
    private static String rows(android.widget.AdapterView<?> view) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            sb.append(visibleTexts(((android.widget.Adapter) view.getAdapter()).getView(i, null, view)));
        }
        return sb.toString();
    }

    /** The keyboard's panels hold the app grid and the greeting list filled from the server; its first row opens the greeting settings. */
    @Test
    public void chatPanelsShowAppsAndGreetings() throws Exception {
        // Logs in user 2 first only to read its username and nickname, then logs in user 1, so
        // user 1 is the sender and user 2 the peer.
        LoginBean peer = loginAs("13800000002");
        loginAs("13800000001");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                        .putExtra("username", peer.getData().getUsername()).putExtra("nickname", peer.getData().getNickname()))
                .setup().get();
        XhsEmoticonsKeyBoard keyboard = chat.findViewById(R.id.im_chat_ek_bar);
        SimpleAppsGridView apps = new SimpleAppsGridView(chat);
        SimpleAppsListView greetings = new SimpleAppsListView(chat);
        // The panels are made here and added to the keyboard, which shows the keyboard's add
        // methods accept them.
        keyboard.addFuncView(apps);
        keyboard.addListFuncView(greetings);

        GridView grid = apps.findViewById(R.id.gv_apps);
        ListView list = greetings.findViewById(R.id.lv_apps);
        // Three items are the settings row plus the two greetings the server returns; the count
        // reaching 3 means the request has landed.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("拍摄\n图片\n", rows(grid));
        assertEquals("设置\n你好，很高兴认识你\n可以交个朋友吗\n", rows(list));
        // Creates the list's child views, which Robolectric does not lay out on its own, so
        // getChildAt(0) has a row to tap.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        assertEquals(GreetingSettingsActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
