/*
 * Checks the MiMC chat screen end to end. User A logs in to the app server and to MiMC, then sends
 * a text through the emoticon keyboard bar. The text must appear in A's history and in A's
 * chatting list on the server. Then B logs in, opens the chat with A and must see the same text. A
 * second test checks the bar's voice toggle. The last loginAs decides whose session the screens
 * run under, so B is logged in first only to get its account data, then A.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;
import android.view.View;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.chat.MiMcChatActivity;
import com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard;
import com.belvalix.bean.entity.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The "My" MiMC chat: A writes, B opens the chat with A and sees it in the history. */
public class MiMcChatTest extends JobTest {

    /**
     * Opens the chat screen with the given peer, passing the peer's username and nickname as the
     * intent extras. The screen runs as whichever user logged in last.
     */
    static MiMcChatActivity chatWith(LoginBean peer) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MiMcChatActivity.class)
                .putExtra("username", peer.getData().getUsername()).putExtra("nickname", peer.getData().getNickname());
        return Robolectric.buildActivity(MiMcChatActivity.class, i).setup().get();
    }

    @Test
    public void textFromAShowsForB() throws Exception {
        // B is logged in first just to obtain its username and nickname; logging A in afterwards
        // makes A the current user of the chat.
        LoginBean b = loginAs("13800000002");
        LoginBean a = loginAs("13800000001");
        ImChatTest.mimcLogin(a.getData().getUsername());
        MiMcChatActivity chatA = chatWith(b);
        XhsEmoticonsKeyBoard bar = chatA.findViewById(R.id.ek_bar);
        // The send button is clicked only once it has a listener; a click before that would do
        // nothing.
        waitFor(() -> bar.getBtnSend().hasOnClickListeners());
        bar.getEtChat().setText("hello in My chat");
        bar.getBtnSend().performClick();
        // Two conditions mark the send as finished before the button checks below: the text is in
        // the list and the input field was cleared.
        waitFor(() -> visibleTexts(chatA).contains("hello in My chat") && bar.getEtChat().getText().length() == 0);
        // the emptied field gives the multimedia button back in place of send
        assertEquals(View.VISIBLE, bar.findViewById(R.id.btn_multimedia).getVisibility());
        assertEquals(View.GONE, bar.getBtnSend().getVisibility());
        String token = a.getData().getToken();
        // The server's chatting list for A must name B, so the send was recorded on the server,
        // not only drawn on the screen.
        waitFor(() -> ImChatTest.call("index.php/api/friends/myChatting", "token=" + token).contains(b.getData().getNickname()));

        // Switches the app login to B and logs B in to MiMC before the chat with A is opened, so
        // the history loads as B.
        loginAs("13800000002");
        ImChatTest.mimcLogin(b.getData().getUsername());
        MiMcChatActivity chatB = chatWith(a);
        waitFor(() -> visibleTexts(chatB).contains("hello in My chat"));
    }

    /** The voice-or-text button swaps the text row for the hold-to-talk button. */
    @Test
    public void voiceOrTextSwapsInput() throws Exception {
        LoginBean b = loginAs("13800000002");
        LoginBean a = loginAs("13800000001");
        ImChatTest.mimcLogin(a.getData().getUsername());
        MiMcChatActivity chat = chatWith(b);
        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        waitFor(() -> bar.getBtnSend().hasOnClickListeners());
        // Tapping the toggle must show the hold-to-talk button and hide the text input row.
        bar.getVoiceOrText().performClick();
        assertEquals(View.VISIBLE, bar.getBtnVoice().getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.rl_input).getVisibility());
    }
}
