/*
 * Covers single screens built directly with Robolectric and checked against the stub server: the
 * identity intro's link to phone binding, a complaint report with reason, remarks and picture, its
 * refusal without a reason, the privacy page's web content, and the chat alert switch. picked()
 * writes a small PNG temp file and wraps it in the LocalMedia list the picture selector returns,
 * which the report test feeds back as an activity result. Stored complaints are read through
 * rows() and notice settings through post().
 */
package com.belvalix.bean.jobs.verification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.GridImageAdapter;
import com.belvalix.bean.view.ComplaintReportActivity;
import com.belvalix.bean.view.IdentityAuthenticationActivity;
import com.belvalix.bean.view.MobileBindActivity;
import com.belvalix.bean.view.NoFunctionActivity;
import com.belvalix.bean.view.NoticeSettingActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity intro, reports, policy pages and notification settings. */
public class PagesTest extends VerificationTestBase {

    /** The intro's "bind now" opens the phone binding screen. */
    @Test
    public void identityIntro() {
        Activity a = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();
        a.findViewById(R.id.identity_authentication_tv_immediately_bind).performClick();
        assertEquals(MobileBindActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A report on a user with a reason, remarks and an evidence picture is stored. */
    @Test
    public void report() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(ComplaintReportActivity.class, new Intent()
                .putExtra("id", 2).putExtra("mobile", "13800000002").putExtra("mind", "")).setup().get();
        ListView reasons = a.findViewById(R.id.complaint_report_lsv_reason);
        // Waits until the three reasons are both in the adapter and laid out as child views, since
        // the second child is clicked next.
        waitFor(() -> reasons.getCount() == 3 && reasons.getChildCount() == 3);
        // Prints the visible texts for inspection; it asserts nothing.
        System.out.println("== report\n" + visibleTexts(a));
        reasons.getChildAt(1).performClick();
        ((EditText) a.findViewById(R.id.complaint_report_edt_remarks)).setText("资料是假的");
        RecyclerView grid = a.findViewById(R.id.complaint_report_recycler_photo);
        // Tapping this grid cell opens a dialog whose album entry starts the picker.
        grid.findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picker itself never runs; its result is delivered straight to the report screen as
        // RESULT_OK carrying picked()'s list.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked()));
        // Waits until the one picture reaches the grid's adapter and the newest dialog has closed.
        waitFor(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.complaint_report_tv_submit).performClick();
        waitFor(a::isFinishing);
        // The report screen finishes with result code 11012 once the report is sent.
        assertEquals(11012, shadowOf(a).getResultCode());
        // The newest complaint is the last row that rows returns.
        JsonObject c = rows("complaint").get(rows("complaint").size() - 1);
        assertEquals("2", c.get("complaint").getAsString());
        assertEquals("13800000002", c.get("mobile").getAsString());
        assertEquals("资料是假的", c.get("remarks").getAsString());
        // The uploaded picture is saved under the server's /files/ path.
        assertTrue(c.get("pics[]").getAsString().contains("/files/"));
    }

    /** Without a reason nothing is sent. */
    @Test
    public void reportNeedsReason() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(ComplaintReportActivity.class, new Intent()
                .putExtra("id", 2).putExtra("mobile", "13800000002").putExtra("mind", "")).setup().get();
        // The count taken before the submit is compared after it, showing no complaint was added.
        int before = rows("complaint").size();
        a.findViewById(R.id.complaint_report_tv_submit).performClick();
        waitFor(() -> toast().equals("请选择举报原因"));
        assertFalse(a.isFinishing());
        assertEquals(before, rows("complaint").size());
    }

    /** The privacy page shows the policy text the server keeps. */
    @Test
    public void policyPage() {
        NoFunctionActivity a = Robolectric.buildActivity(NoFunctionActivity.class, new Intent()
                .putExtra("title", "隐私政策").putExtra("url", "")).setup().get();
        WebView web = a.findViewById(R.id.no_function_web_view);
        // The policy arrives as HTML through loadDataWithBaseURL, and the poll waits for the first
        // such load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策：测试数据"));
        assertEquals("隐私政策", a.getTvTitle().getText().toString());
    }

    /** Switching the chat (private letter) alert off is stored and shown. */
    @Test
    public void noticeSettings() throws Exception {
        loginAs("13800000001");
        Activity a = Robolectric.buildActivity(NoticeSettingActivity.class).setup().get();
        ImageView letter = a.findViewById(R.id.notice_setting_img_private_letter_reminder);
        // The switch image's source resource shows its state: kaiguan_per_ico before the tap,
        // kaiguan_nor_ico after it.
        waitFor(() -> shadowOf(letter.getDrawable()).getCreatedFromResId() == R.mipmap.kaiguan_per_ico);
        letter.performClick();
        waitFor(() -> shadowOf(letter.getDrawable()).getCreatedFromResId() == R.mipmap.kaiguan_nor_ico);
        // Reads uid 1's settings from the server directly, where letter 0 means the alert is off.
        assertTrue(post("index.php/api/index/get_set", "uid=1").contains("\"letter\":0"));
    }

    /** One picture as the album picker hands it back. */
    static ArrayList<LocalMedia> picked() throws Exception {
        File png = File.createTempFile("evidence", ".png");
        // A 4 by 4 bitmap compressed as PNG gives a real image file at the path handed back.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        m.setMimeType("image/png");
        ArrayList<LocalMedia> l = new ArrayList<>();
        l.add(m);
        return l;
    }
}
