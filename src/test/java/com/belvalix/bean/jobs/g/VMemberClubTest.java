package com.belvalix.bean.jobs.g;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.VMemberClubFragment;
import com.belvalix.bean.view.VMemberClubSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G7, G8: the V-member club lists members and follows one; its settings switch "visible" on. */
public class VMemberClubTest extends PayTest {

    @Test
    public void clubFollow() throws Exception {
        loginAs("13800000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VMemberClubFragment f = new VMemberClubFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.vip_member_club_rv_roll);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.item_recycler_vip_member_club_tv_attention).performClick();
        waitFor(() -> visibleTexts(f.getView()).contains("已关注"));
        assertTrue(post("index.php/api/Svip/get", "token=" + user("13800000002").get("token").getAsString()).contains("\"in_follow\":1"));
    }

    @Test
    public void clubVisibleSwitch() throws Exception {
        loginAs("13800000002");
        Activity a = Robolectric.buildActivity(VMemberClubSettingActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.vip_member_club_setting_ll_visible).performClick();
        waitFor(() -> user("13800000002").has("in_svip"));
        assertEquals(1, user("13800000002").get("in_svip").getAsInt());
        ImageView img = a.findViewById(R.id.vip_member_club_setting_img_visible);
        waitFor(() -> shadowOf(img.getDrawable()).getCreatedFromResId() == R.mipmap.kaiguan_per_ico);
    }
}
