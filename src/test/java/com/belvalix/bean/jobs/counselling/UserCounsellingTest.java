/*
 * Drives the counselling screens against the server the base class talks to, with a logged-in
 * fixture user. Each test builds an activity, or hosts PsychologyFragment in a bare
 * AppCompatActivity, waits until the expected texts appear and then clicks. It checks the outcome
 * through a server read-back (answers, user) or through the intents Robolectric records as
 * started. The tests share the server's user records, so the one that adds a role to a user
 * removes it again in a finally block.
 */
package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.content.Intent;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.view.AuditConsultantActivity;
import com.belvalix.bean.view.MyAttentionActivity;
import com.belvalix.bean.view.fragment.main.PsychologyFragment;

import androidx.appcompat.app.AppCompatActivity;
import com.belvalix.bean.view.PsychologyDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Counselling inside the dating app. */
public class UserCounsellingTest extends CounsellingTestBase {

    /** The counsellor list (a former tab, hosted alone) shows the city's counsellors; following one stores it. */
    @Test
    public void browseAndFollow() throws Exception {
        // The token is kept because the follow list read back at the end must be requested as this
        // same user.
        String token = loginAs("13800000002").getData().getToken();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist and its first list
        // request is sent before waitFor starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PsychologyFragment()).commitNow();
        waitFor(() -> visibleTexts(host).contains("Teacher Liu"));
        // getRootView climbs to the window's root, so findViewById returns the first attention
        // button in the whole tree; that hits this counsellor's row while the list holds a single
        // row.
        click(viewWithText(host, "Teacher Liu").getRootView().findViewById(R.id.item_family_education_ll_attention));
        // Polls the follow list endpoint with the saved token until its answer contains the
        // counsellor's name, which shows the follow reached the server.
        waitFor(() -> answers("index.php/api/mind/myFollow", "token=" + token, "Teacher Liu"));
    }

    /** An admin sees the pending application and approves it; the server marks it verified. */
    @Test
    public void auditApproves() throws Exception {
        // The application is posted directly as the third user, so a pending entry exists before
        // the audit screen loads its list.
        post("index.php/mind/user/attestation", "token=" + loginAs("13800000003").getData().getToken() + "&name=Zhou&ID=310101199801200021");
        // This login replaces the stored session, so AuditConsultantActivity sends its requests
        // with the fourth user's token.
        loginAs("13800000004");
        MyBaseActivity a = Robolectric.buildActivity(AuditConsultantActivity.class).setup().get();
        waitFor(() -> visibleTexts(a).contains("Zhou"));
        // The left title button opens the refuse dialog; submitting it with no reason must only
        // raise the reason prompt as a toast.
        a.getTvMinusRight().performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_refuse_tv_submit).performClick();
        assertEquals("请输入审核不通过原因？", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The right title button approves. The record gains "verified" only once the request
        // completes, so the test waits for the key before reading its value.
        a.getTvPlusRight().performClick();
        waitFor(() -> user("13800000003").has("verified"));
        assertEquals(1, user("13800000003").get("verified").getAsInt());
    }

    /** Following from the details page puts the counsellor among the followed ones. */
    @Test
    public void followFromDetailsThenListed() throws Exception {
        String token = loginAs("13800000002").getData().getToken();
        // The details page is opened directly with counsellor id 5, the same id the connect test
        // expects in the chat intent.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PsychologyDetailsActivity.class).putExtra("whereFrom", "2").putExtra("cId", 5);
        Activity d = Robolectric.buildActivity(PsychologyDetailsActivity.class, in).setup().get();
        // The test waits for both the name and the school text, so the follow click comes after
        // the details request has filled the page.
        waitFor(() -> visibleTexts(d).contains("Teacher Liu") && visibleTexts(d).contains("北京师范大学"));
        System.out.println("== details\n" + visibleTexts(d));
        // This click goes through click() from the base rather than performClick.
        click(d.findViewById(R.id.psychology_details_ll_follow));
        waitFor(() -> answers("index.php/api/mind/myFollow", "token=" + token, "Teacher Liu"));
        // A fresh MyAttentionActivity loads its list from the server, so finding the name there
        // shows the follow was stored and not only drawn.
        Activity a = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        waitFor(() -> visibleTexts(a).contains("Teacher Liu"));
        System.out.println("== attention\n" + visibleTexts(a));
    }

    /** "connect" opens the chat with the counsellor of that row, though another row is tapped before the check answers. */
    @Test
    public void connectOpensChatWithTappedCounsellor() throws Exception {
        loginAs("13800000002");
        // Giving the fourth user the coach role adds a second row; the finally block removes it,
        // so later tests see a single counsellor again.
        user("13800000004").addProperty("role", "coach"); // a second counsellor in the list
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PsychologyFragment()).commitNow();
            androidx.recyclerview.widget.RecyclerView rv = host.findViewById(R.id.family_education_rv_teacher);
            waitFor(() -> rv.getChildCount() == 2 && visibleTexts(host).contains("Teacher Liu"));
            // Row order depends on the server's answer, so the row is picked by its text; 1 - liu
            // is then the other row.
            int liu = visibleTexts(rv.getChildAt(0)).contains("Teacher Liu") ? 0 : 1;
            // Connect starts a check that answers later. Tapping the other row in the meantime
            // proves the chat opens for the row that was tapped first, not for the latest one
            // touched.
            click(rv.getChildAt(liu).findViewById(R.id.item_family_education_ll_connect));
            rv.getChildAt(1 - liu).findViewById(R.id.item_family_education_ll).performClick(); // the other row's details
            // A one-element array lets the lambda store the intent it finds, since a lambda cannot
            // assign a local variable.
            Intent[] chat = new Intent[1];
            waitFor(() -> {
                // The loop drains every started intent, including the details page from the second
                // tap, and keeps the one aimed at IMChatActivity.
                for (Intent i; (i = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null; )
                    if (i.getComponent().getClassName().equals(com.belvalix.bean.im.view.IMChatActivity.class.getName())) chat[0] = i;
                return chat[0] != null;
            });
            // 5 is the cId of the first counsellor, so the chat belongs to the row whose connect
            // was tapped.
            assertEquals(5, chat[0].getIntExtra("cId", 0));
        } finally {
            user("13800000004").remove("role");
        }
    }
}
