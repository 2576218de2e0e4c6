/*
 * Exercises the profile-data screen and the screens it starts, each built from the intent the
 * shadow records. Edits go through the app's input, range and select dialogs, picked up with
 * ShadowDialog. Each stored change is read back from the stub server's endpoints with the login
 * token, and results from child screens are passed back by hand with receiveResult. The share test
 * swaps the app's static WeChat API for a recording proxy and restores it in a finally block, so
 * later tests see the real one.
 */
package com.belvalix.bean.jobs.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.base.WelcomeApplication;
import com.belvalix.bean.view.FriendImpressionActivity;
import com.belvalix.bean.view.MakeFriendsDesActivity;
import com.belvalix.bean.view.ModifyPhotoActivity;
import com.belvalix.bean.view.PersonalDataActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the "my" tab to my profile data; the weight, the friend criteria (an option as its text) and the description are stored;
 * friend impressions; a card photo deleted. */
public class PersonalDataTest extends ProfileTestBase {

    @Test
    public void editWeightAndCriteria() throws Exception {
        String token = loginAs("13800000003").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        // Waits for both the entry row and the loaded name, so the click lands on a bound header.
        waitFor(() -> main.findViewById(R.id.my_tv_into) != null && "Zhou".equals(text(main, R.id.my_tv_name)));
        main.findViewById(R.id.my_tv_into).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, next).setup().get();
        // The weight shown before any edit comes from this user's stored profile, with the unit
        // appended.
        waitFor(() -> "47kg".equals(text(a, R.id.personal_data_tv_weight)));
        System.out.println("== personal data\n" + visibleTexts(a));
        a.findViewById(R.id.personal_data_ll_weight).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_edt_content)).setText("52");
        d.findViewById(R.id.dialog_input_tv_confirm).performClick();
        // The screen adds the unit; the dialog took only the bare number.
        waitFor(() -> "52kg".equals(text(a, R.id.personal_data_tv_weight)));
        a.findViewById(R.id.personal_data_ll_making_friends_weight).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_section_input_edt_low)).setText("60");
        ((EditText) d.findViewById(R.id.dialog_section_input_edt_high)).setText("80");
        d.findViewById(R.id.dialog_section_input_tv_confirm).performClick();
        // The two bounds from the range dialog are stored as one string joined by a dash, each
        // with the unit.
        waitFor(() -> api("friends/get", "token=" + token).contains("\"f_weight\":\"60kg-80kg\""));
        String me = api("user/get", "token=" + token);
        assertTrue(me.contains("\"weight\":\"52kg\""));
        waitFor(() -> "60kg-80kg".equals(text(a, R.id.personal_data_tv_making_friends_weight)));
        a.findViewById(R.id.personal_data_ll_making_friends_education).performClick(); // an option picked by its id is stored as its text
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_select_tv_confirm) != null);
        // Confirms without picking anything, so the dialog's current choice is what gets sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_select_tv_confirm).performClick();
        waitFor(() -> api("friends/get", "token=" + token).contains("\"f_education\":\"本科\""));
    }

    /** The "make friends" description is written on its own screen and stored with my profile. */
    @Test
    public void writeDescription() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        // Starts the screen directly with only a name extra, instead of going through the "my"
        // tab.
        Intent start = new Intent().putExtra("name", "Lin");
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, start).setup().get();
        waitFor(() -> "50kg".equals(text(a, R.id.personal_data_tv_weight)));
        a.findViewById(R.id.personal_data_tv_edit).performClick();
        Intent toDes = shadowOf(a).getNextStartedActivity();
        MakeFriendsDesActivity des = Robolectric.buildActivity(MakeFriendsDesActivity.class, toDes).setup().get();
        // This press comes with the text still empty, and the screen must stay open.
        des.getTvPlusRight().performClick();
        assertFalse(des.isFinishing());
        ((EditText) des.findViewById(R.id.make_friends_des_edt_content)).setText("想找一个一起旅行的人");
        // Moves the main looper's clock two seconds on, so the second press comes well after the
        // first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        des.getTvPlusRight().performClick();
        assertTrue(des.isFinishing());
        // This result also carries the description screen's result intent, and the wait below
        // expects the typed text to reach the server as listen.
        shadowOf(a).receiveResult(toDes, shadowOf(des).getResultCode(), shadowOf(des).getResultIntent());
        waitFor(() -> api("user/get", "token=" + token).contains("\"listen\":\"想找一个一起旅行的人\""));
    }

    /** Friend impressions, from my profile data: the list and its count, one deleted. */
    @Test
    public void deleteImpression() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("name", "Lin")).setup().get();
        waitFor(() -> "50kg".equals(text(a, R.id.personal_data_tv_weight)));
        ((MyBaseActivity) a).getTvPlusRight().performClick();
        FriendImpressionActivity f = Robolectric.buildActivity(FriendImpressionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        GridView grid = f.findViewById(R.id.friend_impression_gsv_label);
        // A count of two is this user's impressions before deleting; then row 0's delete icon is
        // clicked and the confirm dialog accepted.
        waitFor(() -> "2".equals(text(f, R.id.friend_impression_tv_num)));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_friend_impression_img_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> "1".equals(text(f, R.id.friend_impression_tv_num)));
        // The server's count must match the screen's, which shows the delete was sent and not only
        // applied to the list.
        assertTrue(api("user/effect", "token=" + token).contains("\"count\":1"));
    }

    /** "share to WeChat" hands WeChat a web page message with my impression page link and the share title. */
    @Test
    public void shareImpressionsToWeChat() throws Exception {
        int uid = loginAs("13800000001").getData().getId();
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("name", "Lin")).setup().get();
        waitFor(() -> "50kg".equals(text(a, R.id.personal_data_tv_weight)));
        ((MyBaseActivity) a).getTvPlusRight().performClick();
        FriendImpressionActivity f = Robolectric.buildActivity(FriendImpressionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor(() -> !loading());
        List<Object> sent = new ArrayList<>();
        // Keeps the real API to put back in the finally block, since the field is static and
        // shared by every later test.
        IWXAPI real = WelcomeApplication.mWxApi; // WeChat installed: its API answers and records what it is handed
        // The proxy answers sendReq by recording its argument and returning add's true, answers
        // isWXAppInstalled with true, and answers every other call with false.
        WelcomeApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (p, m, args) -> m.getName().equals("sendReq") ? sent.add(args[0]) : m.getName().equals("isWXAppInstalled"));
        try {
            f.findViewById(R.id.friend_impression_tv_share_wechat).performClick();
            waitFor(() -> !sent.isEmpty());
        } finally {
            WelcomeApplication.mWxApi = real;
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(f.getString(R.string.friend_impression_share_title), req.message.title);
        // The link must end with this user's id taken from the login, so the shared page is the
        // sharer's own.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("impression.html?uid=" + uid));
        assertTrue(req.message.thumbData.length > 0);
    }

    /** A card photo is opened from my profile data and deleted. */
    @Test
    public void deleteCardPhoto() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, new Intent().putExtra("name", "Lin")).setup().get();
        // Also waits out the loading dialog, so the photo rows are bound before the second one is
        // clicked.
        waitFor(() -> "50kg".equals(text(a, R.id.personal_data_tv_weight)) && !loading());
        a.findViewById(R.id.personal_data_ll_image2).performClick();
        Intent toPhoto = shadowOf(a).getNextStartedActivity();
        // The photo screen receives the slot as a string extra, here "2" for the second image row.
        assertEquals("2", toPhoto.getStringExtra("image"));
        // Done before the photo screen is built, so its image loading finds Picasso initialised.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // merged from Picasso's manifest in an APK
        ModifyPhotoActivity p = Robolectric.buildActivity(ModifyPhotoActivity.class, toPhoto).setup().get();
        // The minus button in the title bar asks to delete, and the confirm dialog that follows
        // carries it out.
        p.getTvMinusRight().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(p::isFinishing);
        // The result code is compared as a raw number; the server check after it expects one
        // picture left and the second slot blank.
        assertEquals(10047, shadowOf(p).getResultCode());
        String me = api("user/get", "token=" + token);
        assertTrue(me, me.contains("\"pic_count\":1") && me.contains("\"pic_two\":\"\""));
    }
}
