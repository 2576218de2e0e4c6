/*
 * Tests the V-member club. The club helper logs in member 2, attaches VMemberClubFragment to a
 * bare FragmentActivity and waits until at least one card is laid out. The follow and chat/share
 * tests then act on the last laid-out card. Follow is confirmed on screen and by the server's
 * Svip/get reply carrying in_follow 1. Chat is checked against the server's own record for the
 * user named in the intent, and share copies a fixed text with a link ending in that member's id.
 * The settings test turns visibility on and waits for in_svip and the switch icon.
 */
package com.belvalix.bean.jobs.payments;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.im.view.IMChatActivity;
import com.belvalix.bean.view.VMemberClubFragment;
import com.belvalix.bean.view.VMemberClubSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The V-member club lists members, follows one, opens a chat and shares; its settings switch "visible" on. */
public class VMemberClubTest extends PayTest {

    /** Member 2 logged in, the club hosted in the given activity, its member cards loaded. */
    private static VMemberClubFragment club(FragmentActivity host) throws Exception {
        loginAs("13800000002");
        VMemberClubFragment f = new VMemberClubFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.vip_member_club_rv_roll);
        // Both counts are needed: the adapter can hold items before the RecyclerView has laid out
        // any child, and the tests click inside a child.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return f;
    }

    @Test
    public void clubFollow() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VMemberClubFragment f = club(host);
        RecyclerView rv = f.getView().findViewById(R.id.vip_member_club_rv_roll);
        // The last laid-out child is used, so which member gets followed depends on the order the
        // server returns.
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.item_recycler_vip_member_club_tv_attention).performClick();
        waitFor(() -> visibleTexts(f.getView()).contains("已关注"));
        assertTrue(post("index.php/api/Svip/get", "token=" + user("13800000002").get("token").getAsString()).contains("\"in_follow\":1"));
    }

    /** A card's chat opens the IM chat with that member; its share (copy link) hands over the "reliable?" link. */
    @Test
    public void clubChatAndShare() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VMemberClubFragment f = club(host);
        RecyclerView rv = f.getView().findViewById(R.id.vip_member_club_rv_roll);
        View card = rv.getChildAt(rv.getChildCount() - 1);
        card.findViewById(R.id.item_recycler_vip_member_club_tv_chat).performClick();
        // The chat click starts IMChatActivity within the click, so the intent is taken without
        // waiting.
        Intent in = shadowOf(host).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), in.getComponent().getClassName());
        // user() looks users up by mobile, so the username extra must be the member's mobile; the
        // nickname and cId extras are then compared with that record.
        JsonObject member = user(in.getStringExtra("username"));
        assertEquals(member.get("nickname").getAsString(), in.getStringExtra("nickname"));
        assertEquals(member.get("id").getAsInt(), in.getIntExtra("cId", 0));
        card.findViewById(R.id.item_recycler_vip_member_club_tv_share).performClick();
        // The share click shows its dialog at once; the copy-links item puts the text on the
        // clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_copy_links).performClick();
        ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The pid at the end of the link is the id of the member on the card, the same id checked
        // in the chat intent.
        assertEquals("你觉得这个人靠谱吗？\nhttp://share.example/index.php/index/index/kaopu.html?uid=2&pid=" + member.get("id").getAsInt(),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clubVisibleSwitch() throws Exception {
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(VMemberClubSettingActivity.class).setup().get();
        // Idling lets the screen's start-up posts run before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.vip_member_club_setting_ll_visible).performClick();
        // has() is checked first because in_svip is missing from the record until the toggle
        // request arrives, and Gson's get() returns null for a missing key.
        waitFor(() -> user("13800000002").has("in_svip"));
        assertEquals(1, user("13800000002").get("in_svip").getAsInt());
        ImageView img = a.findViewById(R.id.vip_member_club_setting_img_visible);
        // getCreatedFromResId tells which mipmap the switch image came from; kaiguan_per_ico is
        // the image expected once the switch is on.
        waitFor(() -> shadowOf(img.getDrawable()).getCreatedFromResId() == R.mipmap.kaiguan_per_ico);
    }
}
