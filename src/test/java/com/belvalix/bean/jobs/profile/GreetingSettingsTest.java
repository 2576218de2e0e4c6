/*
 * Opens greeting settings from the "my" tab and goes through adding and deleting a phrase. An
 * empty submit must give the enter-a-greeting toast. After two seconds of looper time a phrase is
 * typed and submitted, and the field clearing marks the save. The decor view is then measured and
 * laid out by hand so the rows exist. row() finds the phrase's row, it is deleted through the
 * dialog, and the server's get_syntax reply must no longer contain it.
 */
package com.belvalix.bean.jobs.profile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.GreetingSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Greeting phrases from the "my" tab: one is added, listed, then deleted. */
public class GreetingSettingsTest extends ProfileTestBase {

    /** The row (item layout) whose text is the phrase, or null. */
    static View row(View v, String phrase) {
        // EditText is a TextView, so it is excluded; otherwise the input field, while still
        // holding the phrase, would match and its parent would be returned.
        if (v instanceof TextView && !(v instanceof EditText) && phrase.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        // The search is depth-first in child order and the first match wins, so with duplicate
        // phrases the earlier row is returned.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), phrase);
                if (r != null) return r;
            }
        return null;
    }

    @Test
    public void addAndDeletePhrase() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_greeting_settings) != null);
        main.findViewById(R.id.my_ll_greeting_settings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GreetingSettingsActivity a = Robolectric.buildActivity(GreetingSettingsActivity.class, next).setup().get();
        waitFor(() -> !loading());
        a.findViewById(R.id.greeting_settings_tv_submit).performClick();
        waitFor(() -> "请输入招呼语".equals(toast()));
        // Advancing two seconds of main-looper time lets the toast and pending posts pass before
        // the next submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ((EditText) a.findViewById(R.id.greeting_settings_edt_content)).setText("周末一起爬山吗");
        a.findViewById(R.id.greeting_settings_tv_submit).performClick();
        waitFor(() -> !loading() && text(a, R.id.greeting_settings_edt_content).isEmpty());
        View decor = a.getWindow().getDecorView();
        waitFor(() -> !loading());
        // Measuring and laying out the decor at 1080 by 1920 makes the list create row views,
        // which row() needs in order to find the phrase.
        decor.measure(1080, 1920);
        decor.layout(0, 0, 1080, 1920);
        System.out.println("== greetings\n" + visibleTexts(a));
        row(decor, "周末一起爬山吗").findViewById(R.id.item_greeting_settings_rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // Polling the server rather than the screen confirms that the delete reached it.
        waitFor(() -> !api("user/get_syntax", "token=" + token).contains("周末一起爬山吗"));
    }
}
