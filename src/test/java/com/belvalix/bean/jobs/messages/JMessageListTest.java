/*
 * Checks MessageFragment's JMessage conversation list for the receiving user, hosted in a bare
 * FragmentActivity. Both tests send a text from the first account to the second while logged in as
 * the first. They then switch both the backend and JMessage logins to the second and wait for the
 * row. The list carries three header views before the conversations, so index 3 is the first
 * conversation in both tests.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.view.ChatActivity;
import com.belvalix.bean.view.MessageFragment;
import com.belvalix.bean.view.SystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The JMessage conversation list (nothing in the app hosts MessageFragment: hosted alone). */
public class JMessageListTest extends JobTest {

    @Test
    public void messageFromAShowsInBsListAndOpensTheChat() throws Exception {
        loginAs("13800000001");
        // The receiver is registered before anything is addressed to it.
        JMessageClient.register("13800000002", "123456", null);
        JChatTest.jLogin("13800000001");
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage("13800000002", JMessageClient.APP_KEY, "hi from A"));
        loginAs("13800000002");
        JChatTest.jLogin("13800000002");
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list view can be looked up on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        ListView lv = main.findViewById(R.id.conv_list_view);
        // The wait lasts until the message text is drawn in the list.
        waitFor(() -> visibleTexts(lv).contains("hi from A"));

        // the three header views come first: row 3 is the first conversation
        lv.performItemClick(lv.getChildAt(3), 3, 3);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the sender's mobile as targetId.
        assertEquals("13800000001", chat.getStringExtra("targetId"));

        // The header's system entry opens SystemActivity.
        main.findViewById(R.id.search_title_ll_system).performClick();
        assertEquals(SystemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void markUnreadLeavesTheConversationUnread() throws Exception {
        loginAs("13800000001");
        JMessageClient.register("13800000002", "123456", null);
        JChatTest.jLogin("13800000001");
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage("13800000002", JMessageClient.APP_KEY, "hi from A"));
        loginAs("13800000002");
        JChatTest.jLogin("13800000002");
        // The unread count is reset before the list is built, so the row starts without a badge.
        JMessageClient.getSingleConversation("13800000001", JMessageClient.APP_KEY).resetUnreadCount();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        ListView lv = main.findViewById(R.id.conv_list_view);
        waitFor(() -> visibleTexts(lv).contains("hi from A"));
        assertEquals(View.GONE, lv.getChildAt(3).findViewById(R.id.new_msg_number).getVisibility());

        lv.getChildAt(3).findViewById(R.id.tv_mark_unread).performClick();
        waitFor(() -> lv.getChildAt(3).findViewById(R.id.new_msg_number).getVisibility() == View.VISIBLE);
        // After marking, the row holds a view showing the count 1.
        assertNotNull(viewWithText(lv.getChildAt(3), "1"));
    }
}
