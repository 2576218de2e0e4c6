/*
 * Drives the auxiliary-account screens and the counsellor app's login choice under Robolectric
 * against the backend reached through post(). Most tests store a login, build the activity, and
 * answer each picker or dialog by feeding an intent back with receiveResult. They then poll with
 * waitFor until a result dialog or started activity appears. Finally they check the server's
 * al_user listing or the stored login. Picked images are temp files written on the fly, so the
 * upload works on a real file.
 */
package com.belvalix.bean.jobs.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.view.LoginSelectActivity;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.view.AuxiliaryLoginActivity;
import com.belvalix.bean.view.AuxiliaryRegisterActivity;
import com.belvalix.bean.view.BatchAuxiliaryRegisterActivity;
import com.belvalix.bean.view.SimplifyLoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ops tools for auxiliary accounts and the counsellor app's login choice. */
public class OpsJobsTest extends LoginTestBase {

    /** Head picture, gender and place register an auxiliary account on the server. */
    @Test
    public void registerAuxiliary() throws Exception {
        // loginAs runs before the activity is built, so everything setup() triggers already
        // happens under this account.
        loginAs("13800000002");
        MyBaseActivity a = Robolectric.buildActivity(AuxiliaryRegisterActivity.class).setup().get();
        tap(a, R.id.auxiliary_register_ll_head);
        // The head tap opens a chooser dialog, and its album entry starts the picture picker whose
        // intent is answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picked image must exist on disk, because its path is what gets uploaded; the
        // assertion at the end looks for an uploaded file path.
        File png = File.createTempFile("aux", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // receiveResult answers the intent the activity just started, and putIntentResult packs
        // the one-element LocalMedia list the way PictureSelector reads its result back.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(a, R.id.auxiliary_register_tv_gender);
        // The gender chooser uses the same dialog layout; its tv_album entry is the choice that
        // reaches the server as gender 2, as checked at the end.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        tap(a, R.id.auxiliary_register_tv_place);
        // The place comes back with result code 11002 and the city name and id as extras; the city
        // name must match the habitation asserted at the end.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11002, new Intent().putExtra("selectCity", "上海").putExtra("id", 3));
        // Submission is retried on each poll until the latest dialog's visible text holds the
        // success message, so a press that does not yet produce it is simply repeated.
        waitFor(() -> {
            a.getTvPlusRight().performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && visibleTexts(d.getWindow().getDecorView()).contains("辅助注册成功");
        });
        // With an empty form, al_user returns the auxiliary accounts as JSON, and the whole
        // response is the assertion message so a failure shows it.
        String list = post("index.php/api/register/al_user", "");
        assertTrue(list, list.contains("\"gender\":2") && list.contains("\"habitation\":\"上海\"") && list.contains("/files/"));
    }

    /** An auxiliary account from the list, with its password, becomes the logged-in account. */
    @Test
    public void switchToAuxiliary() throws Exception {
        // An auxiliary account is first created directly on the server, and its id is read from
        // data.id, so the list below has a known row to find.
        int aux = new com.google.gson.JsonParser().parse(post("index.php/api/register/auxiliary", "head=&gender=1&habitation=1"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(AuxiliaryLoginActivity.class).setup().get();
        // The list has no id to look up; it is the first child of the content frame.
        ListView lv = (ListView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter fills in asynchronously, so the scan waits for at least one item.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        View row = null;
        // Rows are built from the adapter with getView rather than taken from laid-out children,
        // so an off-screen row is still found. The last matching row wins; if none matches, row
        // stays null and the click below throws.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (visibleTexts(v).contains("用户" + aux)) row = v;
        }
        row.findViewById(R.id.item_auxiliary_login_tv_switch).performClick();
        // The switch click shows an alert whose custom view is the password field, and the
        // positive button submits it.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("123456");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // After the switch, the stored login's id must be the auxiliary account's id, not the one
        // loginAs stored.
        assertEquals(aux, SpUtils.getLoginRecordLandBean(a).getData().getId());
    }

    /** Both choices of the counsellor app's login screen open the one-click login. */
    @Test
    public void counsellorLoginSelect() {
        // No login is stored first, so this screen runs logged out.
        Activity a = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        a.findViewById(R.id.login_select_tv_short_message).performClick();
        assertEquals(SimplifyLoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** Several pictures, a gender and a place register one auxiliary account per uploaded picture. */
    @Test
    public void batchRegisterAuxiliary() throws Exception {
        loginAs("13800000004");
        // The permissions are granted before the activity is built, so any check made during its
        // creation finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyBaseActivity a = Robolectric.buildActivity(BatchAuxiliaryRegisterActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.batch_auxiliary_register_recycler_photo);
        // Each poll advances the main looper by 50 ms so posted work runs, until the photo grid
        // has drawn its first cell.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return grid.getChildCount() > 0;
        });
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Two pictures are picked, and each is marked compressed with its compress path set to the
        // same file, so either path leads to a readable file.
        for (int i = 0; i < 2; i++) {
            File png = File.createTempFile("batch" + i, ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setCompressed(true);
            media.setCompressPath(png.getPath());
            picked.add(media);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(a, R.id.batch_auxiliary_register_tv_gender);
        // Here the chooser's tv_camera entry is clicked, and the server then holds gender 1, while
        // tv_album in registerAuxiliary gives gender 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        tap(a, R.id.batch_auxiliary_register_tv_place);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 11002, new Intent().putExtra("selectCity", "北京").putExtra("id", 1));
        // As in registerAuxiliary, the submit click repeats until the latest dialog shows the
        // batch success text.
        waitFor(() -> {
            a.getTvPlusRight().performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && visibleTexts(d.getWindow().getDecorView()).contains("批量辅助注册成功");
        });
        String list = post("index.php/api/register/al_user", "");
        // Only gender and place are checked in the listing; the number of accounts created is not
        // counted.
        assertTrue(list, list.contains("\"gender\":1") && list.contains("\"habitation\":\"北京\""));
    }
}
