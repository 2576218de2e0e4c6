/*
 * Checks that a text typed in one user's MiMC chat appears in the other user's chat, with both
 * users logged in one after the other in the same process. mimcLogin creates and logs in a
 * MIMCUser and blocks until it is online with a token. chatWith opens IMChatActivity for a peer by
 * username and nickname. call wraps post so waitFor lambdas, which cannot throw checked
 * exceptions, can use it.
 */
package com.belvalix.bean.jobs.messages;

import android.content.Intent;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.im.common.UserManager;
import com.belvalix.bean.im.view.IMChatActivity;
import com.xiaomi.mimc.MIMCUser;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** One-to-one chat over MiMC between two users of one process. */
public class ImChatTest extends JobTest {

    /** Logs the MIMC user in as the login screens do and waits until it is online. */
    static void mimcLogin(String account) {
        // SSO is enabled on the new user before login is called.
        MIMCUser user = UserManager.getInstance().newMIMCUser(account);
        user.enableSSO(true);
        user.login();
        // Both online status and a token are required, since the chat opened next sends right
        // away.
        waitFor(() -> user.isOnline() && user.getToken() != null);
    }

    static IMChatActivity chatWith(LoginBean peer) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                .putExtra("username", peer.getData().getUsername()).putExtra("nickname", peer.getData().getNickname());
        return Robolectric.buildActivity(IMChatActivity.class, i).setup().get();
    }

    /**
     * Checked exceptions from post become RuntimeException, so lambdas can call it; JChatTest uses
     * it too.
     */
    static String call(String path, String form) {
        try {
            return post(path, form);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void textFromAShowsForB() throws Exception {
        // B logs in first only to get its username, nickname and token; A logs in last, so A is
        // the stored login when A's chat opens.
        LoginBean b = loginAs("13800000002");
        LoginBean a = loginAs("13800000001");
        mimcLogin(a.getData().getUsername());
        IMChatActivity chatA = chatWith(b);
        EditText et = chatA.findViewById(R.id.et_chat);
        et.setText("hello from A");
        chatA.findViewById(R.id.btn_send).performClick();
        // The text being shown and the input being cleared together show the send went through in
        // the UI.
        waitFor(() -> visibleTexts(chatA).contains("hello from A") && et.getText().length() == 0);
        // the backend keeps whom A has chatted with
        String token = a.getData().getToken();
        // waitFor repeats the query until B's nickname appears in A's chatting list.
        waitFor(() -> call("index.php/api/friends/myChatting", "token=" + token).contains(b.getData().getNickname()));

        // The stored login and the MiMC login both switch to B, so B's chat with A must show the
        // message A sent earlier.
        loginAs("13800000002");
        mimcLogin(b.getData().getUsername());
        IMChatActivity chatB = chatWith(a);
        waitFor(() -> visibleTexts(chatB).contains("hello from A"));
    }
}
