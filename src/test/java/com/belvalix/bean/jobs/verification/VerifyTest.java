/*
 * Exercises the authentication centre and the screens it starts, against StubServer. Each test
 * logs in a seeded mobile number and builds the activity. It polls labels or server rows until
 * background requests have landed, then checks the label texts, the next started activity or
 * StubServer's tables. When a started screen must report back, the test builds it from the
 * captured intent and hands its result to the caller by hand.
 */
package com.belvalix.bean.jobs.verification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.UserAuthenticationActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.belvalix.bean.R;
import com.belvalix.bean.view.AuthenticationCenterActivity;
import com.belvalix.bean.view.RealNameVerificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The authentication centre and the verification screens it opens. */
public class VerifyTest extends VerificationTestBase {

    /** The chain shows each step; the face check runs to the SDK, which passes nobody. */
    @Test
    public void authenticationCentre() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(AuthenticationCenterActivity.class, new Intent()).setup().get();
        // The education row receiving its not-yet-verified label is the sign that the centre's
        // status request has been answered and every label is filled.
        waitFor(() -> text(a, R.id.authentication_center_tv_education).equals("去认证"));
        System.out.println("== authentication centre\n" + visibleTexts(a));
        assertEquals("绑定成功", text(a, R.id.authentication_center_tv_phone));
        assertEquals("去认证", text(a, R.id.authentication_center_real_name_tv_phone));
        // Starts the face check. The test waits until one row has been written to the server's
        // verify table and the progress dialog has closed. The person label is unchanged, because
        // the check passes no one.
        a.findViewById(R.id.authentication_center_ll_person).performClick();
        waitFor(() -> rows("verify").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("去认证", text(a, R.id.authentication_center_tv_person));
        a.findViewById(R.id.authentication_center_real_name_ll_phone).performClick();
        assertEquals(RealNameVerificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Name and ID number from the centre's real-name row; the centre then shows it certified. */
    @Test
    public void realName() throws Exception {
        loginAs("13800000002");
        Activity c = Robolectric.buildActivity(AuthenticationCenterActivity.class, new Intent()).setup().get();
        waitFor(() -> text(c, R.id.authentication_center_tv_education).equals("去认证"));
        // The intent the centre starts is captured and reused to build the real-name screen, so
        // any extras the centre adds reach it.
        c.findViewById(R.id.authentication_center_real_name_ll_phone).performClick();
        Intent open = shadowOf(c).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(RealNameVerificationActivity.class, open).setup().get();
        // The masked phone keeps the first three and the last three digits: 13800000002 becomes
        // 138*****002. Its appearance shows the screen has loaded the account.
        waitFor(() -> text(a, R.id.real_name_verification_tv_phone).equals("138*****002"));
        ((EditText) a.findViewById(R.id.real_name_verification_edt_name)).setText("王五");
        ((EditText) a.findViewById(R.id.real_name_verification_edt_identity)).setText("11010519900307123X");
        a.findViewById(R.id.real_name_verification_tv_confirm).performClick();
        waitFor(a::isFinishing);
        // Robolectric does not deliver results between activities, so the centre is given one by
        // hand. The test passes RESULT_CANCELED and still expects the certified label, so the
        // centre refreshes whatever the result code is.
        shadowOf(c).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(c, R.id.authentication_center_real_name_tv_phone).equals("已认证"));
        // Checks the server as well as the label: isAtt must report att 1 for this token.
        assertTrue(post("index.php/api/user/isAtt", "token=" + loginToken()).contains("\"att\":1"));
    }

    /** An empty field shows its hint and sends nothing; a malformed ID is refused. */
    @Test
    public void realNameRefused() throws Exception {
        loginAs("13800000003");
        Activity a = Robolectric.buildActivity(RealNameVerificationActivity.class, new Intent()).setup().get();
        EditText name = a.findViewById(R.id.real_name_verification_edt_name);
        // Both fields are empty, so the toast must equal the name field's hint.
        a.findViewById(R.id.real_name_verification_tv_confirm).performClick();
        waitFor(() -> toast().equals(name.getHint().toString()));
        name.setText("赵六");
        ((EditText) a.findViewById(R.id.real_name_verification_edt_identity)).setText("12345");
        // Advances two seconds of main-looper time so work delayed by the first attempt has run
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.real_name_verification_tv_confirm).performClick();
        // A five-digit ID gets the failure toast. The screen stays open and the server still
        // reports att 0.
        waitFor(() -> toast().equals("手机实名认证失败"));
        assertFalse(a.isFinishing());
        assertTrue(post("index.php/api/user/isAtt", "token=" + loginToken()).contains("\"att\":0"));
    }

    /** A certificate photo from the album is uploaded and submitted for review. */
    @Test
    public void uploadCertificate() throws Exception {
        loginAs("13800000001");
        // The whereFrom extra selects the certificate kind; this value leads to type D in the
        // saved row.
        UserAuthenticationActivity a = Robolectric.buildActivity(UserAuthenticationActivity.class,
                new Intent().putExtra("whereFrom", "学历")).setup().get();
        RecyclerView grid = a.findViewById(R.id.user_authentication_recycler_photo);
        // Waits for the grid's add cell to be bound. Tapping it opens a dialog, and its album
        // entry starts the picker activity.
        waitFor(() -> grid.findViewById(R.id.fiv) != null);
        grid.findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        // Writes a real 4×4 PNG so the upload has a readable image file behind its path.
        File png = File.createTempFile("diploma", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setMimeType("image/png");
        // Hands the picker's result back in PictureSelector's own format: a list holding the one
        // LocalMedia.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        waitFor(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == 1);
        // The title bar's right button submits. The screen finishes with result code 10034, and
        // the first dvpr row holds the uploaded picture's path under /files/.
        a.getTvPlusRight().performClick();
        waitFor(a::isFinishing);
        assertEquals(10034, shadowOf(a).getResultCode());
        JsonObject d = rows("dvpr").get(0);
        assertEquals("D", d.get("type").getAsString());
        assertTrue(d.get("pic").getAsString().contains("/files/"));
    }

    /**
     * Reads the token from the login record that SpUtils stores for the logged-in user.
     */
    static String loginToken() {
        return SpUtils.getLoginRecordLandBean(RuntimeEnvironment.getApplication()).getData().getToken();
    }
}
