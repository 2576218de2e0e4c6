package com.belvalix.bean.jobs.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.belvalix.bean.MainActivity;
import com.belvalix.bean.R;
import com.belvalix.bean.view.MakeFriendsDesActivity;
import com.belvalix.bean.view.PersonalDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2 and D5: from the "my" tab to my profile data; the weight, the friend criteria and the description are stored. */
public class PersonalDataTest extends DTest {

    @Test
    public void editWeightAndCriteria() throws Exception {
        String token = loginAs("13800000003").getData().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.parent_ll_my).performClick();
        waitFor(() -> main.findViewById(R.id.my_tv_into) != null && "Zhou".equals(text(main, R.id.my_tv_name)));
        main.findViewById(R.id.my_tv_into).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, next).setup().get();
        waitFor(() -> "47kg".equals(text(a, R.id.personal_data_tv_weight)));
        System.out.println("== personal data\n" + visibleTexts(a));
        a.findViewById(R.id.personal_data_ll_weight).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_input_edt_content)).setText("52");
        d.findViewById(R.id.dialog_input_tv_confirm).performClick();
        waitFor(() -> "52kg".equals(text(a, R.id.personal_data_tv_weight)));
        a.findViewById(R.id.personal_data_ll_making_friends_weight).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_section_input_edt_low)).setText("60");
        ((EditText) d.findViewById(R.id.dialog_section_input_edt_high)).setText("80");
        d.findViewById(R.id.dialog_section_input_tv_confirm).performClick();
        waitFor(() -> api("friends/get", "token=" + token).contains("\"f_weight\":\"60kg-80kg\""));
        String me = api("user/get", "token=" + token);
        assertTrue(me.contains("\"weight\":\"52kg\""));
        waitFor(() -> "60kg-80kg".equals(text(a, R.id.personal_data_tv_making_friends_weight)));
    }

    /** D5: the "make friends" description is written on its own screen and stored with my profile. */
    @Test
    public void writeDescription() throws Exception {
        String token = loginAs("13800000001").getData().getToken();
        Intent start = new Intent().putExtra("name", "Lin");
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, start).setup().get();
        waitFor(() -> "50kg".equals(text(a, R.id.personal_data_tv_weight)));
        a.findViewById(R.id.personal_data_tv_edit).performClick();
        Intent toDes = shadowOf(a).getNextStartedActivity();
        MakeFriendsDesActivity des = Robolectric.buildActivity(MakeFriendsDesActivity.class, toDes).setup().get();
        des.getTvPlusRight().performClick();
        assertFalse(des.isFinishing());
        ((EditText) des.findViewById(R.id.make_friends_des_edt_content)).setText("想找一个一起旅行的人");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        des.getTvPlusRight().performClick();
        assertTrue(des.isFinishing());
        shadowOf(a).receiveResult(toDes, shadowOf(des).getResultCode(), shadowOf(des).getResultIntent());
        waitFor(() -> api("user/get", "token=" + token).contains("\"listen\":\"想找一个一起旅行的人\""));
    }
}
