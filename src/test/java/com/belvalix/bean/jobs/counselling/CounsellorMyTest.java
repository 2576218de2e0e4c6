/*
 * Exercises the rows of the counsellor home's my tab and the screens behind them: records and IM
 * chat, followed and blocked lists, a course's teachers with their details and purchase, and
 * settings with the about page, logout and the update download. myTab builds the home on the my
 * tab after seeding a customer message, and opened clicks a row and returns the intent it started,
 * so most tests chain these two helpers and then build the next activity from that intent. The
 * static token is set by myTab or by the test itself and read by later server posts in the same
 * test. Payments cannot complete, so the purchase steps check the unpaid orders the server stored.
 */
package com.belvalix.bean.jobs.counselling;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.jiguang.activity.ChatActivity;
import com.belvalix.bean.psychology.view.BuyConnectPowerActivity;
import com.belvalix.bean.psychology.view.ConnectRecordActivity;
import com.belvalix.bean.psychology.view.FamilyEducationActivity;
import com.belvalix.bean.psychology.view.FamilyEducationDetailsActivity;
import com.belvalix.bean.psychology.view.MainActivity;
import com.belvalix.bean.psychology.view.MyAttentionActivity;
import com.belvalix.bean.psychology.view.NoFunctionActivity;
import com.belvalix.bean.psychology.view.SettingActivity;
import com.belvalix.bean.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rows of the "my" tab (records and chat, followed and blocked lists, settings). */
public class CounsellorMyTest extends CounsellingTestBase {

    /**
     * Customer token shared between the static helpers and the test bodies; each test that posts
     * with it sets it first.
     */
    static String token;

    /** Customer 1 wrote to counsellor 5, whose IM account exists (made by the counsellor app's login). */
    static MainActivity myTab() throws Exception {
        // The customer's token authors the seeded message and is kept for the posts later tests
        // make.
        token = loginAs("13800000001").getData().getToken();
        post("index.php/api/friends/dialogue", "token=" + token + "&chid=5&text=hello teacher");
        SpUtils.saveIdentity(RuntimeEnvironment.getApplication(), "psychology");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        // Runs pending main-looper tasks so the my tab is in place before any row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Idles the main looper so pending UI work has run, clicks the row, then returns the intent it
     * started, or null if the click started nothing.
     */
    static Intent opened(Activity a, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(row).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The records row lists the counsellor; a record opens the IM chat, where a text is sent. */
    @Test
    public void recordsOpenChat() throws Exception {
        // Registers the counsellor's IM account so the chat opened later has a target; the
        // callback ignores the result.
        JMessageClient.register("mind_13900000005", "JMESSAGE_PASSWORD_PLACEHOLDER", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });
        Intent in = opened(myTab(), R.id.parent_my_ll_connect_record);
        assertEquals(ConnectRecordActivity.class.getName(), in.getComponent().getClassName());
        Activity rec = Robolectric.buildActivity(ConnectRecordActivity.class, in).setup().get();
        // The records list loads asynchronously, so the row is clicked only after the counsellor's
        // name is visible.
        waitFor(() -> visibleTexts(rec).contains("Teacher Liu"));
        RecyclerView rv = rec.findViewById(R.id.connect_record_rv_connect);
        // Reaches the first record's inner layout through its view holder and clicks it.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_connect_record_ll).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
        Intent chatIn = shadowOf(rec).getNextStartedActivity();
        // The target is the IM user name registered above.
        assertEquals("mind_13900000005", chatIn.getStringExtra("targetId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIn).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.et_chat)).setText("my question");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> visibleTexts(chat).contains("my question"));
    }

    /** The followed and blocked lists show the counsellor; unblocking removes it on the server. */
    @Test
    public void followedAndBlocked() throws Exception {
        MainActivity main = myTab();
        // Follow and block the counsellor directly on the server, so each list holds one entry
        // before the screen opens.
        post("index.php/api/mind/collect", "token=" + token + "&muid=5");
        post("index.php/mind/customer/blacklist", "token=" + token + "&cid=5");
        Intent in = opened(main, R.id.parent_my_ll_attention);
        MyAttentionActivity a = Robolectric.buildActivity(MyAttentionActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(a).contains("已关注"));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.my_attention_vp)).setCurrentItem(1);
        waitFor(() -> visibleTexts(a).contains("已拉黑"));
        viewWithText(a.getWindow().getDecorView(), "已拉黑").performClick();
        // shown returns the showing dialog of the given class; its confirm button carries out the
        // unblock.
        Dialog d = shown(CustomDialog.class);
        d.findViewById(R.id.dialog_follow_tv_confirm).performClick();
        waitFor(() -> !visibleTexts(a).contains("已拉黑"));
        // The server's own blacklist must no longer name the counsellor, not only the screen.
        assertFalse(post("index.php/mind/customer/getblacklist", "token=" + token).contains("Teacher Liu"));
    }

    /** The teachers of a course are listed (others not); following one stores it. */
    @Test
    public void familyEducationTeachers() throws Exception {
        token = loginAs("13800000001").getData().getToken();
        // Course 4 is the control: after the course 3 screen has loaded, this screen must still
        // lack the teacher's name.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), FamilyEducationActivity.class).putExtra("cId", 4).putExtra("title", "婆媳关系");
        Activity none = Robolectric.buildActivity(FamilyEducationActivity.class, other).setup().get();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FamilyEducationActivity.class).putExtra("cId", 3).putExtra("title", "亲子关系");
        Activity a = Robolectric.buildActivity(FamilyEducationActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(a).contains("Teacher Liu"));
        assertFalse(visibleTexts(none).contains("Teacher Liu"));
        // getRootView reaches the window's root, so this finds the first attention button on
        // screen, which is that teacher's while the teacher is the only one listed.
        click(viewWithText(a, "Teacher Liu").getRootView().findViewById(R.id.item_family_education_ll_attention));
        // The followed list the server returns for the customer must now name the teacher.
        waitFor(() -> answers("index.php/api/mind/lists", "token=" + token, "Teacher Liu"));
    }

    /** A teacher's details come from the server; buying the communication right stores an unpaid order; the details' chat opens the IM chat. */
    @Test
    public void teacherDetailsBuyAndChat() throws Exception {
        // No callback is passed, so the registration result is not awaited.
        JMessageClient.register("mind_13900000005", "JMESSAGE_PASSWORD_PLACEHOLDER", null);
        loginAs("13800000001");
        PackageInfo ali = new PackageInfo();
        ali.packageName = "com.eg.android.AlipayGphone";
        // Makes the payment app appear installed, so paying gets far enough to store an order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ali);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FamilyEducationActivity.class).putExtra("cId", 3).putExtra("title", "亲子关系");
        Activity a = Robolectric.buildActivity(FamilyEducationActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(a).contains("Teacher Liu"));
        // As above, the window's root is kept and the row's buttons are found in it.
        View row = viewWithText(a, "Teacher Liu").getRootView();
        click(row.findViewById(R.id.item_family_education_ll_connect));
        BuyConnectPowerActivity buy = Robolectric.buildActivity(BuyConnectPowerActivity.class, next(a)).setup().get();
        // Waits until both the fee title and the price have loaded.
        waitFor(() -> visibleTexts(buy).contains("Teacher Liu沟通费用") && visibleTexts(buy).contains("9.9"));
        click(buy.findViewById(R.id.buy_connect_power_tv_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The last order row must carry the connect route, the counsellor's id 5 and the unpaid
        // state.
        JsonObject order = table("order").get(table("order").size() - 1);
        assertEquals("mind/connect/payconnect", order.get("what").getAsString());
        assertEquals("5", order.get("cid").getAsString());
        assertEquals("WAIT_BUYER_PAY", order.get("state").getAsString());

        // Back on the course screen, the row's main layout opens the teacher's details.
        click(row.findViewById(R.id.item_family_education_ll));
        Activity d = Robolectric.buildActivity(FamilyEducationDetailsActivity.class, next(a)).setup().get();
        waitFor(() -> visibleTexts(d).contains("北京师范大学") && visibleTexts(d).contains("从事婚恋情感咨询十年"));
        click(d.findViewById(R.id.family_education_details_ll_connect));
        Intent chat = next(d);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("mind_13900000005", chat.getStringExtra("targetId"));
        // The cId extra carries the same counsellor id, 5, as the order above.
        assertEquals(5, chat.getIntExtra("cId", 0));
    }

    /** Settings open the about page and log out to the login screen with the login record gone. */
    @Test
    public void settingsAboutAndLogout() throws Exception {
        Intent in = opened(myTab(), R.id.parent_my_ll_setting);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, in).setup().get();
        Intent about = opened(s, R.id.setting_ll_about_us);
        assertEquals(NoFunctionActivity.class.getName(), about.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NoFunctionActivity.class, about).setup().get();
        // find returns the first WebView under the decor view.
        android.webkit.WebView web = find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // The about page arrives as HTML passed to loadDataWithBaseURL; the wait ends once the
        // shadow has recorded data holding the expected text.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("关于我们：测试数据"));
        // The exit row only opens a confirmation dialog, so the returned intent is ignored.
        opened(s, R.id.setting_tv_exit_login);
        shown(CustomDialog.class).findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // Confirming logout starts the simplified login screen; only the end of its class name is
        // compared.
        assertTrue(shadowOf(s).getNextStartedActivity().getComponent().getClassName().endsWith("SimplifyLoginActivity"));
        assertEquals(null, SpUtils.getLoginRecordLandBean(s));
    }

    /** The settings show the app's version; a check says it is current, until the server holds a newer one: then confirming the upgrade downloads the server's apk. */
    @Test
    public void checkUpdateDownloadsApk() throws Exception {
        MainActivity main = myTab();
        SettingActivity cur = Robolectric.buildActivity(SettingActivity.class, opened(main, R.id.parent_my_ll_setting)).setup().get();
        // The label is "V" followed by the package's version name, which the next line reads.
        assertEquals("V1.0.0", ((android.widget.TextView) cur.findViewById(R.id.setting_tv_check_updates)).getText().toString());
        assertEquals("1.0.0", cur.getPackageManager().getPackageInfo(cur.getPackageName(), 0).versionName);
        // While the server's version equals the app's, a check shows the up-to-date message.
        waitFor(() -> offers(cur, "现在已是最新版本!"));
        // Dismisses that dialog so the next shown(...) finds the upgrade dialog instead.
        shown(CustomDialog.class).findViewById(R.id.dialog_delete_tv_confirm).performClick();
        // Raises the server's version notice; the finally block restores it even if the download
        // part fails.
        notice("Aversion", "1.0.1");
        try {
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class, opened(main, R.id.parent_my_ll_setting)).setup().get();
            // Grants the storage permissions before the upgrade is confirmed.
            shadowOf(s.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            waitFor(() -> offers(s, s.getString(R.string.upgrade_now)));
            shown(CustomDialog.class).findViewById(R.id.dialog_delete_tv_confirm).performClick();
            File apk = new File(s.getCacheDir(), "app_release.apk");
            // Waits until the file exists and the download manager reports no download in
            // progress.
            waitFor(() -> apk.exists() && !DownloadManager.getInstance(s).isDownloading());
            // Reads the same apk straight from the server; "PK" is the zip header an apk starts
            // with, and the downloaded file must match byte for byte.
            byte[] served = new URL(System.getProperty("api.base") + "apk/app_release.apk").openStream().readAllBytes();
            assertEquals("PK", new String(served, 0, 2));
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        } finally {
            notice("Aversion", "1.0.0");
        }
    }

    /** Taps "check updates" (once the server's version has come) and tells whether the dialog says the text. */
    static boolean offers(SettingActivity s, String text) {
        // Idles the looper for a second so the version request sent when the screen opened can
        // answer before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(s.findViewById(R.id.setting_ll_check_updates));
        Dialog d = shown(CustomDialog.class);
        // Returns false when no such dialog is showing.
        return d != null && visibleTexts(d.getWindow().getDecorView()).contains(text);
    }
}
