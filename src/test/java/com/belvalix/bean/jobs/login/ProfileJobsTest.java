/*
 * Walks a new account through the gender choice, visitor recommendations, the basic-data wizard
 * and the full profile form, checking each step against the server. newUser signs a fresh number
 * up with the SMS endpoints and stores the login, so activities built afterwards act for that
 * account. profile reads that account back from the server by token. find and clickText locate a
 * view by its exact text where no id reaches it, and picker, dialog and city results are fed back
 * with receiveResult.
 */
package com.belvalix.bean.jobs.login;

import java.util.ArrayList;
import java.util.Collections;
import java.nio.file.Files;
import java.io.File;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.belvalix.bean.view.PerfectInformationActivity;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.entity.MainRecommendBean;
import com.belvalix.bean.utils.GsonUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.AllCityActivity;
import com.belvalix.bean.view.BasicDataActivity;
import com.belvalix.bean.view.GenderSelectActivity;
import com.belvalix.bean.view.RecommendActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first steps of a new account (gender, visitor list, basic data, city). */
public class ProfileJobsTest extends LoginTestBase {

    /** Signs a new number up by SMS on the server and stores the login as the login screens do. */
    static LoginBean newUser(String mobile) throws Exception {
        // Asking for an SMS first makes the server hold a code, which smsCode reads for the logon
        // call.
        post("index.php/api/index/sms", "mobile=" + mobile);
        LoginBean bean = GsonUtils.jsonToBean(post("index.php/api/index/smsLogon", "mobile=" + mobile + "&sms=" + smsCode(mobile)), LoginBean.class);
        SpUtils.saveLoginRecordLand(RuntimeEnvironment.getApplication(), bean);
        // This is the same flag that StartJobsTest clears to bring up the privacy gate and finds
        // true after agreeing, so a user made here starts past that gate.
        SpUtils.saveBoolean(RuntimeEnvironment.getApplication(), true);
        return bean;
    }

    /**
     * Returns the raw JSON text, so callers test for substrings such as "\"gender\":2".
     */
    static String profile(LoginBean me) throws Exception {
        return post("index.php/api/user/get", "token=" + me.getData().getToken());
    }

    /** Clicks the first shown text view with this text. */
    static void clickText(View v, String text) {
        // A missing view fails with the text named, instead of a NullPointerException on the
        // click.
        View t = find(v, text);
        assertTrue("no view shows " + text, t != null);
        t.performClick();
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the given one, or null. contentEquals compares characters, so styled text matches too.
     */
    static View find(View v, String text) {
        // INVISIBLE and GONE both stop the search here, so nothing inside a hidden group is ever
        // returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A new account without a gender picks "female"; the server stores it and the visitor list opens. */
    @Test
    public void pickGender() throws Exception {
        // newUser sets no gender, so the router stays on the choice screen instead of moving on.
        LoginBean me = newUser("13833334444");
        Activity a = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.gender_select_img_female) != null);
        a.findViewById(R.id.gender_select_img_female).performClick();
        Intent next = next(a);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        // Female travels as the string "2" in the extra and is stored on the server as the number
        // 2.
        assertEquals("2", next.getStringExtra("gender"));
        assertTrue(profile(me).contains("\"gender\":2"));
    }

    /** A complete profile goes home, and the router closes so back does not return to it. */
    @Test
    public void completeProfileGoesHome() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // isFinishing shows the router finished itself after starting home, so back does not
        // return to it.
        assertTrue(a.isFinishing());
    }

    /** A woman browsing as a visitor sees the recommended men. */
    @Test
    public void visitorRecommendations() throws Exception {
        newUser("13833335555");
        // The gender extra "2" is what pickGender hands to this screen.
        Activity a = Robolectric.buildActivity(RecommendActivity.class, new Intent().putExtra("gender", "2")).setup().get();
        // PullToRefreshListView wraps the real ListView, so the adapter is read through
        // getRefreshableView.
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.recommend_lv_perfect)).getRefreshableView();
        waitFor(() -> lv.getAdapter().getCount() > 2);
        StringBuilder names = new StringBuilder();
        // Only DataBean items add a nickname, so other item types are skipped. Each name is
        // followed by a space, so startsWith checks the first two in order.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i) instanceof MainRecommendBean.DataBean) names.append(((MainRecommendBean.DataBean) lv.getAdapter().getItem(i)).getNickname()).append(' ');
        assertTrue(names.toString().startsWith("Chen Wang "));
        // The two excluded names must not occur anywhere in the joined string, even as a
        // substring.
        assertTrue(!names.toString().contains("Lin") && !names.toString().contains("Zhou"));
        // visibleTexts confirms that the first name is drawn on screen, not only held by the
        // adapter.
        assertTrue(visibleTexts(a).contains("Chen"));
    }

    /** A nickname is saved and the wizard moves on to the head picture. */
    @Test
    public void basicDataNickname() throws Exception {
        LoginBean me = newUser("13833336666");
        // whereFrom "nickname" starts the wizard at its nickname step.
        Activity a = Robolectric.buildActivity(BasicDataActivity.class, new Intent().putExtra("whereFrom", "nickname")).setup().get();
        ((EditText) a.findViewById(R.id.basic_data_edt_nickname)).setText("Mia");
        a.findViewById(R.id.basic_data_tv_into).performClick();
        // The head step becoming visible shows the nickname step was accepted, and only then is
        // the server read.
        waitFor(() -> a.findViewById(R.id.basic_data_ll_head).getVisibility() == View.VISIBLE);
        assertTrue(profile(me).contains("\"nickname\":\"Mia\""));
    }

    /** The last step picks a city from the full list and the complete profile opens home. */
    @Test
    public void basicDataCityFromList() throws Exception {
        LoginBean me = newUser("13833337777");
        // Replacing the single '=' turns each pair into type and value fields, e.g. "gender=2"
        // posts token=…&type=gender&val=2. Filling these four leaves habitation as the only
        // missing field.
        for (String f : new String[]{"nickname=Ann", "head=/files/seed-head1.png", "gender=2", "birthday=1995-5-6"})
            post("index.php/api/user/modify", "token=" + me.getData().getToken() + "&type=" + f.replace("=", "&val="));
        Activity a = Robolectric.buildActivity(BasicDataActivity.class, new Intent().putExtra("whereFrom", "habitation")).setup().get();
        a.findViewById(R.id.basic_data_tv_change).performClick();
        // The started intent is kept, because the city result is later delivered against it.
        Intent pick = next(a);
        assertEquals(AllCityActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<AllCityActivity> c = Robolectric.buildActivity(AllCityActivity.class, pick).setup();
        MyBaseActivity list = c.get();
        // The city list loads asynchronously, so the looper is advanced 50 ms per poll until the
        // city's text is drawn.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(list.getWindow().getDecorView(), "上海") != null;
        });
        clickText(list.getWindow().getDecorView(), "上海");
        list.getTvPlusRight().performClick();
        // The list's right title button confirms the pick and sets result code 11002.
        assertEquals(11002, shadowOf(list).getResultCode());
        // closed before the list lays out again (RecyclerView's pool needs a newer core-ktx than the build has)
        c.pause().stop().destroy();
        // The list's result intent is handed to the wizard against the original pick intent, as
        // the system would deliver it.
        shadowOf(a).receiveResult(pick, 11002, shadowOf(list).getResultIntent());
        assertEquals("上海", ((TextView) a.findViewById(R.id.basic_data_tv_habitation)).getText().toString());
        // With every other field already stored, this last step completes the profile and starts
        // MainActivity.
        a.findViewById(R.id.basic_data_tv_into).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(profile(me).contains("\"habitation\":\"上海\""));
    }

    /** The wizard fills head, nickname, gender, birthday, place and the three lists; the server stores them and home opens. */
    @Test
    public void perfectInformation() throws Exception {
        LoginBean me = newUser("13833338888");
        Activity a = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        tap(a, R.id.perfect_information_ll_head);
        // The picker intent is kept so that the image result below answers it.
        Intent picker = shadowOf(a).getNextStartedActivity();
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(a, R.id.perfect_information_ll_nickname);
        // The nickname prompt is a plain Dialog, reached through getLatestDialog, not an
        // AlertDialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input_edt_content)).setText("Joy");
        input.findViewById(R.id.dialog_input_tv_confirm).performClick();
        tap(a, R.id.perfect_information_ll_gender);
        // Item index 1 of the gender list is the one that becomes gender 2 on the server, as the
        // final check shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(a, R.id.perfect_information_ll_birthday);
        ((DatePicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        tap(a, R.id.perfect_information_ll_place);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11002, new Intent().putExtra("selectCity", "上海").putExtra("id", 3));
        // The three lists are each opened and answered with item 0. A tap may not open a dialog at
        // once, so it repeats until the latest alert is showing, not merely present; the earlier
        // gender dialog stays the latest until a new one opens.
        for (int id : new int[]{R.id.perfect_information_ll_education, R.id.perfect_information_ll_height, R.id.perfect_information_ll_income}) {
            waitFor(() -> {
                tap(a, id);
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            });
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        // Confirm submits the whole form and, on success, starts MainActivity.
        tap(a, R.id.perfect_information_tv_confirm);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        String p = profile(me);
        assertTrue(p, p.contains("\"nickname\":\"Joy\"") && p.contains("\"gender\":2") && p.contains("\"habitation\":\"上海\"") && p.contains("/files/"));
    }
}
