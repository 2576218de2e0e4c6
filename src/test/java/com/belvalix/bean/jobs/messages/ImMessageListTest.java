/*
 * Checks the MiMC conversation list in IMMessageFragment for the receiving account. A message sent
 * through the backend shows as a row, and the test then pins it, opens the chat from it and
 * deletes it. The fragment is hosted in a bare FragmentActivity, and each step waits for the list
 * to redraw before the next. The pin is also checked on the server through the im/message
 * endpoint.
 */
package com.belvalix.bean.jobs.messages;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.im.view.fragmet.IMMessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MiMC conversation list of the message tab: a new message shows, pin and delete. */
public class ImMessageListTest extends JobTest {

    @Test
    public void conversationShowsThenPinAndDelete() throws Exception {
        String tokenA = loginAs("13800000001").getData().getToken();
        // A's message to B is sent through the server by mobile, with an empty chid, and no IM
        // client login is needed for it.
        post("index.php/api/friends/dialogue", "token=" + tokenA + "&text=hi B&chid=&mobile=13800000002");
        // B is the stored login when the fragment is built, so the list shown is B's.
        String tokenB = loginAs("13800000002").getData().getToken();
        // Hosted alone: MainActivity's home tab binds GifImageViews, whose native library is missing here.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once; its recycler view may still arrive later, hence
        // the wait below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IMMessageFragment()).commitNow();
        waitFor(() -> main.findViewById(R.id.im_message_rv_message) != null);
        RecyclerView rv = main.findViewById(R.id.im_message_rv_message);
        // Exactly one row holding the message is required before anything is checked.
        waitFor(() -> rv.getChildCount() == 1 && visibleTexts(rv).contains("hi B"));
        // The row shows the sender's nickname on the line above the message text.
        assertTrue(visibleTexts(rv).startsWith("Lin\nhi B"));
        // The unread badge is visible for the new message.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.new_msg_number).getVisibility());

        rv.getChildAt(0).findViewById(R.id.tv_roof_placement).performClick();
        // After pinning, the redrawn row offers the unpin label, and the server reports top as 1.
        waitFor(() -> rv.getChildCount() == 1 && visibleTexts(rv).contains("取消置顶"));
        assertTrue(post("index.php/api/im/message", "token=" + tokenB).contains("\"top\":1"));

        rv.getChildAt(0).performClick();
        // peek leaves the started intent queued; only its target class is checked.
        assertEquals(IMChatActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());

        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deleting the only row empties the list, so the empty layout becomes visible.
        waitFor(() -> rv.getChildCount() == 0 && main.findViewById(R.id.im_message_ll_empty).getVisibility() == View.VISIBLE);
    }
}
