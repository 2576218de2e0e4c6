/*
 * Checks the invite flow between members 2 and 1. Member 2's invite count starts at 0, and member
 * 1 opens InviteAwardsActivity from the "my" tab to see code YQ1. In the code dialog an empty
 * submit gives a toast, and YQ99 is refused, which closes the dialog. YQ2, typed in a fresh
 * dialog, is accepted, after which the inviter's head image shows. The copied invitation must
 * contain YQ1 and end with the invite page under the api.base property, and member 2's count is
 * then 1.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.InviteAwardsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends from the "my" tab: my code is shown; typing another user's code (an unknown one is refused) counts me as invited. */
public class InviteTest extends ProfileTestBase {

    /** Types into a field as the keyboard does, through the field's input rules. */
    static void type(EditText e, String s) {
        // Commits the text through the InputConnection the field creates, as a keyboard would,
        // instead of setting it directly; newCursorPosition 1 puts the cursor after the inserted
        // text.
        e.onCreateInputConnection(new EditorInfo()).commitText(s, 1);
    }

    @Test
    public void enterInviteCode() throws Exception {
        String inviter = loginAs("13800000002").getData().getToken();
        // Baseline: member 2 starts with no invites, so the final count of 1 comes from this test.
        assertTrue(api("user/invite", "token=" + inviter).contains("\"count\":0"));
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_invite_awards) != null);
        main.findViewById(R.id.my_ll_invite_awards).performClick();
        InviteAwardsActivity a = Robolectric.buildActivity(InviteAwardsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "YQ1".equals(text(a, R.id.invite_awards_tv_invite_code)) && !loading());
        a.findViewById(R.id.invite_awards_img_my_inviting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_share_input_tv_submit).performClick();
        // The empty check shows its toast within the click, so it is read at once without waiting.
        assertEquals("请输入邀请码", toast());
        type(d.findViewById(R.id.dialog_share_input_edt_id), "YQ99");
        d.findViewById(R.id.dialog_share_input_tv_submit).performClick();
        // A refused code closes the dialog, so a new one has to be opened for the second attempt.
        waitFor(() -> "邀请码不存在".equals(toast()) && !d.isShowing());
        a.findViewById(R.id.invite_awards_img_my_inviting).performClick();
        Dialog d2 = ShadowDialog.getLatestDialog();
        type(d2.findViewById(R.id.dialog_share_input_edt_id), "YQ2");
        // Checks that the typed code came through the field's input rules unchanged before it is
        // submitted.
        assertEquals("YQ2", text(d2.findViewById(R.id.dialog_share_input_edt_id)));
        d2.findViewById(R.id.dialog_share_input_tv_submit).performClick();
        // The inviter's head image becomes visible only once the code has been accepted.
        waitFor(() -> a.findViewById(R.id.invite_awards_img_head).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.invite_awards_tv_invitation).performClick(); // the copied invitation: my code and the server's invitation page
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_copy_links).performClick();
        String copied = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(true, copied.contains("YQ1") && copied.endsWith(System.getProperty("api.base") + "files/invite.html"));
        assertTrue(api("user/invite", "token=" + inviter).contains("\"count\":1"));
    }
}
