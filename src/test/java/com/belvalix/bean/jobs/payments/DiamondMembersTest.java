package com.belvalix.bean.jobs.payments;

import android.app.Dialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalix.bean.R;
import com.belvalix.bean.payment.view.OpenVMemberNextActivity;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.view.fragment.hide.DiamondMembersFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user whose checks are all passed (face and ID checks need the device's verification service,
 * so they are set here) applies for the diamond membership and goes on to pay for it.
 */
public class DiamondMembersTest extends PayTest {

    /** The host the app lacks: it hears which step the checklist is on. */
    public static class Host extends FragmentActivity implements DiamondMembersFragment.OnStepsLayoutListener {
        String steps;

        @Override
        public void onStepsLayout(String steps) {
            this.steps = steps;
        }
    }

    @Test
    public void applyThenPay() throws Exception {
        loginAs("13800000002");
        JsonObject me = user("13800000002");
        for (String k : new String[]{"idcard", "face", "education_att", "svip_audit"}) me.addProperty(k, 1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DiamondMembersFragment f = new DiamondMembersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> "4".equals(host.steps));
        f.getView().findViewById(R.id.diamond_members_tv_next).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_delete_tv_confirm).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        assertEquals(OpenVMemberNextActivity.class.getName(), shadowOf(host).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(1, me.get("want_svip").getAsInt());
    }

    /** A member (set here: membership is paid) sees the member list instead of the checklist. */
    @Test
    public void memberSeesMemberList() throws Exception {
        loginAs("13800000002");
        user("13800000002").addProperty("svip", 1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DiamondMembersFragment f = new DiamondMembersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ListView list = f.getView().findViewById(R.id.diamond_members_lvs_content);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("5", host.steps);
        assertTrue(visibleTexts(f.getView()).contains("Lin"));
    }

    /** A member turns a club setting on: it is stored, the settings close and no loading is left up. */
    @Test
    public void memberTogglesSetting() throws Exception {
        loginAs("13800000002");
        JsonObject me = user("13800000002");
        me.addProperty("svip", 1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DiamondMembersFragment f = new DiamondMembersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> "5".equals(host.steps));
        f.getView().findViewById(R.id.diamond_members_tv_setting).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_club_setting_img_visible) != null);
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.dialog_club_setting_img_visible).performClick();
        waitFor(() -> !settings.isShowing());
        assertEquals(1, me.get("in_svip").getAsInt());
        Dialog loading = LoadingDialog.getLoadingDialog();
        assertTrue(loading == null || !loading.isShowing());
    }
}
