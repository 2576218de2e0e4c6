/*
 * Drives the message screens of the logged-in user against the server the tests post to. One test
 * sends a dialogue line from one mobile to another and checks that the chatting list shows the
 * peer with a count of 1. The other uploads a system message, opens it from the list, checks the
 * detail screen, and asks the server whether it is now read. Each test logs in first, because the
 * token it posts with comes from that login.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;
import android.view.View;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ChattingActivity;
import com.belvalix.bean.view.SystemActivity;
import com.belvalix.bean.view.SystemDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the message header (started directly). */
public class MessageScreensTest extends JobTest {

    /** Whom I have chatted with, with their count. */
    @Test
    public void peopleIChattedWith() throws Exception {
        // This login's token authorises the dialogue post below. The chatting screen is built
        // after the post, so its first load already includes this conversation.
        String token = loginAs("13800000001").getData().getToken();
        post("index.php/api/friends/dialogue", "token=" + token + "&text=hi&chid=&mobile=13800000002");
        ChattingActivity a = Robolectric.buildActivity(ChattingActivity.class).setup().get();
        // waitFor polls until the list has loaded the peer's name; reading the count before that
        // could catch the list not yet loaded.
        waitFor(() -> visibleTexts(a).contains("Chen"));
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.chatting_tv_num)).getText().toString());
    }

    /** A system message shows in the list; its detail shows the text and marks it read. */
    @Test
    public void systemMessageListAndDetail() throws Exception {
        String token = loginAs("13800000003").getData().getToken();
        post("index.php/api/sign/userupload", "token=" + token + "&text=Welcome aboard");
        SystemActivity list = Robolectric.buildActivity(SystemActivity.class).setup().get();
        waitFor(() -> visibleTexts(list).contains("Welcome aboard"));
        // Under Robolectric the click only records the start intent. The detail activity is built
        // by hand from that intent on the next lines.
        list.findViewById(R.id.item_system_msg_rl).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SystemDetailsActivity.class.getName(), detail.getComponent().getClassName());
        SystemDetailsActivity d = Robolectric.buildActivity(SystemDetailsActivity.class, detail).setup().get();
        // Both must hold: the content view is visible and the text is present, so a visible but
        // empty field does not pass.
        waitFor(() -> d.findViewById(R.id.system_details_tv_content).getVisibility() == View.VISIBLE
                && visibleTexts(d).contains("Welcome aboard"));
        // The read flag is checked only after the detail screen has loaded, since opening the
        // detail is what should mark the message read.
        assertTrue(post("index.php/api/sign/advise", "token=" + token).contains("\"read\":1"));
    }
}
