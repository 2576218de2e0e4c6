/*
 * Opens the "my" tab of the main activity and checks its header against the stub server. The first
 * test has another user follow this one before the tab loads, so the fans count reads 1. It then
 * renames through the input dialog and reads the name back from both the view and user/get. The
 * second test opens the same dialog, cancels it, and checks that the soft keyboard stays hidden.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Dialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab shows the profile header and counts, and edits the nickname. */
public class MyTabTest extends ProfileTestBase {

    @Test
    public void headerAndNicknameEdit() throws Exception {
        loginAs("13800000002");
        // Sends the follow under the other user's token; the fans count asserted below expects it
        // to land on this account.
        api("friends/follow", "token=" + loginAs("13800000001").getData().getToken() + "&fid=2");
        // Logs back in, so the tab opens under this account's session rather than the follower's.
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> "Chen".equals(text(main, R.id.my_tv_name)));
        TextView name = main.findViewById(R.id.my_tv_name);
        System.out.println("== my tab\n" + visibleTexts(main));
        assertEquals("1", ((TextView) main.findViewById(R.id.my_tv_fans)).getText().toString());
        assertEquals("0", text(main, R.id.my_tv_balance)); // no beans yet
        name.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_edt_content)).setText("Chenny");
        d.findViewById(R.id.dialog_input_tv_confirm).performClick();
        waitFor(() -> "Chenny".equals(text(main, R.id.my_tv_name)));
        // Calls loginAs again only to get a token for the read-back.
        assertTrue(api("user/get", "token=" + loginAs("13800000002").getData().getToken()).contains("\"nickname\":\"Chenny\""));
    }

    /** Cancelling the nickname dialog while the keyboard is down leaves it down. */
    @Test
    public void nicknameCancelKeepsKeyboardHidden() throws Exception {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> "Wang".equals(text(main, R.id.my_tv_name)));
        main.findViewById(R.id.my_tv_name).performClick();
        InputMethodManager imm = main.getSystemService(InputMethodManager.class);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input_tv_cancel).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
