/*
 * Covers one-to-one chat on JMessage in ChatActivity: sending and reading a text, clearing history
 * with no IM login, the paywall a man sees writing first, and a business card opening a profile.
 * chatWith builds ChatActivity with the target's mobile as its JMessage user name under the
 * client's app key. jLogin registers and logs in with a fixed password, then waits until the
 * client reports that user. Accounts are registered before messages are addressed to them.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.OrderPaymentActivity;
import com.belvalix.bean.view.ChatActivity;
import com.belvalix.bean.view.UserDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat over JMessage: A writes, B opens the chat with A and reads it. */
public class JChatTest extends JobTest {

    static ChatActivity chatWith(String mobile, String title) {
        // The mobile goes into both targetId and mobile, and conv_title becomes the header title.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("targetId", mobile)
                .putExtra("targetAppKey", JMessageClient.APP_KEY).putExtra("mobile", mobile).putExtra("conv_title", title);
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    static void jLogin(String mobile) {
        // Both callbacks are null, so neither result is checked; the wait below is the only check
        // that the login worked.
        JMessageClient.register(mobile, "123456", null);
        JMessageClient.login(mobile, "123456", null);
        // Requiring this user name, not just any info, keeps a previous user's session from
        // passing the wait.
        waitFor(() -> JMessageClient.getMyInfo() != null && mobile.equals(JMessageClient.getMyInfo().getUserName()));
    }

    @Test
    public void textFromAShowsForB() throws Exception {
        String tokenA = loginAs("13800000001").getData().getToken();
        // B is registered so that A's message has an existing target.
        JMessageClient.register("13800000002", "123456", null);
        jLogin("13800000001");
        ChatActivity chatA = chatWith("13800000002", "Chen");
        EditText et = chatA.findViewById(R.id.et_chat);
        et.setText("hello over JMessage");
        chatA.findViewById(R.id.btn_send).performClick();
        waitFor(() -> visibleTexts(chatA).contains("hello over JMessage") && et.getText().length() == 0);
        // A's chatting list on the backend must come to include B's mobile.
        waitFor(() -> ImChatTest.call("index.php/api/friends/myChatting", "token=" + tokenA).contains("13800000002"));

        loginAs("13800000002");
        jLogin("13800000002");
        // B's chat with A loads the message from JMessage after both logins have switched to B.
        ChatActivity chatB = chatWith("13800000001", "Lin");
        waitFor(() -> visibleTexts(chatB).contains("hello over JMessage"));
    }

    /** Before the IM login there is no conversation; clearing the history from the menu still empties the chat and closes the menu. */
    @Test
    public void clearHistoryBeforeImLogin() throws Exception {
        loginAs("13800000001");
        // Logging out leaves no JMessage session, so the chat opens with no conversation.
        JMessageClient.logout();
        ChatActivity chat = chatWith("13800000002", "Chen");
        // The title's right button opens the popup menu, read back as the latest popup window.
        chat.findViewById(R.id.title_btn_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.popup_operation_tv_clear_chat_record).performClick();
        assertFalse(menu.isShowing());
        // Clearing dismisses the menu and hides the chat background view.
        assertEquals(View.GONE, chat.findViewById(R.id.chat_view_bg).getVisibility());
    }

    /** A man who writes first may not send until he buys the chat or a membership: prices and the order screen. */
    @Test
    public void manWritingFirstSeesPricesAndBuysChat() throws Exception {
        loginAs("13800000004");
        jLogin("13800000004");
        ChatActivity chat = chatWith("13800000003", "Mia");
        // The wait holds until the no-chat panel shows and the chat price has been filled in; only
        // then is the membership price read.
        waitFor(() -> chat.findViewById(R.id.ll_no_chat).getVisibility() == View.VISIBLE
                && "9.9".equals(((TextView) chat.findViewById(R.id.tv_open_chat_price)).getText().toString()));
        assertEquals("30", ((TextView) chat.findViewById(R.id.tv_open_member_price)).getText().toString());
        chat.findViewById(R.id.tv_open_chat).performClick();
        Intent order = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the target's mobile.
        assertEquals("13800000003", order.getStringExtra("mobile"));
    }

    /** A business card in the chat opens the carded user's profile. */
    @Test
    public void businessCardOpensProfile() throws Exception {
        loginAs("13800000001");
        JMessageClient.register("13800000002", "123456", null);
        JMessageClient.register("13800000003", "123456", null);
        jLogin("13800000001");
        // The card is a plain text message whose userName extra names a third account. That extra,
        // not the conversation partner, decides whose profile opens, as the targetId check shows.
        Message card = JMessageClient.createSingleTextMessage("13800000002", JMessageClient.APP_KEY, "Zhou's card");
        card.getContent().setStringExtra("userName", "13800000003");
        JMessageClient.sendMessage(card);
        ChatActivity chat = chatWith("13800000002", "Chen");
        waitFor(() -> visibleTexts(chat).contains("Zhou's card"));
        ((View) viewWithText(chat.getWindow().getDecorView(), "Zhou's card").getParent()).performClick();
        // The wait is for any started activity; getNextStartedActivity then removes it from the
        // queue to check it.
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13800000003", profile.getStringExtra("targetId"));
    }
}
