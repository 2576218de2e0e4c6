package com.belvalix.bean.jobs.messages;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belvalix.bean.JobTest;
import com.belvalix.bean.R;
import com.belvalix.bean.view.UserDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share dialog of a profile: QQ friend, WeChat friend (no WeChat app here), copy link. */
public class ShareTest extends JobTest {

    /** Opens the share dialog, taps an option and answers the toast shown (ToastUtils draws its own view). */
    static String share(UserDetailsActivity a, int option) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ButterKnife's debouncing flag is static: a click of an earlier test may have left it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        a.findViewById(R.id.title_tv_plus_right).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return visibleTexts(ShadowToast.getLatestToast().getView()).trim();
    }

    @Test
    public void shareLinsProfile() throws Exception {
        int lin = loginAs("13800000001").getData().getId();
        int chen = loginAs("13800000002").getData().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class)
                .putExtra("id", lin).putExtra("targetId", "13800000001");
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> visibleTexts(a).contains("Lin"));

        assertEquals(a.getString(R.string.share_success), share(a, R.id.dialog_ll_QQ_friend));
        assertEquals(a.getString(R.string.share_success), share(a, R.id.dialog_ll_QQ_zone));
        // the WeChat SDK finds no WeChat app on this device
        assertEquals(a.getString(R.string.you_haven_t_installed_the_wechat_client_yet), share(a, R.id.dialog_ll_weChat_friend));
        assertEquals("复制成功", share(a, R.id.dialog_ll_copy_links));
        // the copied link names the viewer and the profile shared
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("你觉得这个人靠谱吗？\nhttp://share.example/index.php/index/index/kaopu.html?uid=" + chen + "&pid=" + lin, copied);
    }

    /** A profile opened by mobile only (no id extra): the copied link names the profile's id, not 0. */
    @Test
    public void shareLinkOfProfileOpenedByMobile() throws Exception {
        int lin = loginAs("13800000001").getData().getId();
        int chen = loginAs("13800000002").getData().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("targetId", "13800000001");
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class, i).setup().get();
        waitFor(() -> visibleTexts(a).contains("Lin"));
        assertEquals("复制成功", share(a, R.id.dialog_ll_copy_links));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你觉得这个人靠谱吗？\nhttp://share.example/index.php/index/index/kaopu.html?uid=" + chen + "&pid=" + lin,
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
