/*
 * Hosts ComeAcrossFragment alone in a bare FragmentActivity. It logs in to both the backend and
 * the IM client first. The test likes the first card, checks the server's call list and that a
 * different user is shown, then passes and expects the empty view. A final count confirms that
 * only the like, not the pass, was recorded as a call.
 */
package com.belvalix.bean.jobs.home;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ComeAcrossFragment;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The swipe cards (a former tab, hosted alone): a like greets and calls the user, a pass shows the next, then none are left. */
public class SwipeCardsTest extends HomeTestBase {

    @Test
    public void likeAndPassUntilNoneLeft() throws Exception {
        loginAs("13800000002");
        // All three accounts are registered with the IM client, so the like has a registered
        // recipient whichever card comes first.
        for (String m : new String[]{"13800000001", "13800000002", "13800000003"}) JMessageClient.register(m, "123456", null);
        JMessageClient.login("13800000002", "123456", null); // as the app does after its login
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComeAcrossFragment f = new ComeAcrossFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TextView name = f.getView().findViewById(R.id.come_across_tv_name);
        // The card's name is filled in asynchronously, so it is read only once it is non-empty.
        waitFor(() -> name.getText().length() > 0);
        String first = name.getText().toString();
        f.getView().findViewById(R.id.come_across_swipeRight).performClick();
        waitFor(() -> serverHas("friends/myCall", first));
        waitFor(() -> !name.getText().toString().equals(first));
        assertTrue(name.getText().toString().matches("Lin|Zhou"));
        // Advances the main looper two seconds so posted work from the like runs before the pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.getView().findViewById(R.id.come_across_swipeLeft).performClick();
        waitFor(() -> f.getView().findViewById(R.id.come_across_tv_empty).isShown());
        assertNotEquals(first, name.getText().toString());
        // Counting nickname keys: splitting on the key gives one more piece than there are
        // entries. One entry means only the liked user was called.
        assertEquals(1, post("index.php/api/friends/myCall", "token=" + token()).split("\"nickname\"").length - 1);
    }
}
