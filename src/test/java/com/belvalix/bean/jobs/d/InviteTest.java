package com.belvalix.bean.jobs.d;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.InviteAwardsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D11: invite friends from the "my" tab: my code is shown; entering another user's code counts me as invited. */
public class InviteTest extends DTest {

    @Test
    public void enterInviteCode() throws Exception {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_ll_invite_awards) != null);
        main.findViewById(R.id.my_ll_invite_awards).performClick();
        InviteAwardsActivity a = Robolectric.buildActivity(InviteAwardsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> "YQ1".equals(text(a, R.id.invite_awards_tv_invite_code)) && !loading());
        a.findViewById(R.id.invite_awards_img_my_inviting).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_share_input_edt_id)).setText("YQ2");
        d.findViewById(R.id.dialog_share_input_tv_submit).performClick();
        waitFor(() -> a.findViewById(R.id.invite_awards_img_head).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.invite_awards_tv_invitation).performClick(); // the copied invitation: my code and the server's invitation page
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_copy_links).performClick();
        String copied = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(true, copied.contains("YQ1") && copied.endsWith(System.getProperty("api.base") + "files/invite.html"));
        String token2 = loginAs("13800000002").getData().getToken();
        String invited = api("user/invite", "token=" + token2);
        assertEquals(true, invited.contains("\"count\":1"));
    }
}
