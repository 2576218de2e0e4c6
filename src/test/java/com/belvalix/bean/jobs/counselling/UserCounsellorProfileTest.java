package com.belvalix.bean.jobs.counselling;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.view.CounselorDataActivity;
import com.belvalix.bean.view.CounselorSetActivity;
import com.belvalix.bean.view.InputMajorActivity;
import com.belvalix.bean.view.TeachSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The applicant's checklist, courses and single-field editors inside the dating app. */
public class UserCounsellorProfileTest extends CounsellingTestBase {

    static int icon(MyBaseActivity a, int id) {
        ImageView v = a.findViewById(id);
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** The checklist marks the filled profile and courses done and the ID check not done; its first row opens the profile editor with the stored data. */
    @Test
    public void applyChecklistAndProfile() throws Exception {
        loginAs("13900000005");
        MyBaseActivity a = Robolectric.buildActivity(CounselorSetActivity.class).setup().get();
        waitFor(() -> icon(a, R.id.counselor_set_img_info_status) == R.mipmap.complete);
        assertEquals(R.mipmap.complete, icon(a, R.id.counselor_set_img_course_status));
        assertEquals(R.mipmap.uncomplete, icon(a, R.id.counselor_set_img_identity_status));
        click(a.findViewById(R.id.counselor_set_ll_edit_info));
        Intent in = next(a);
        assertEquals(CounselorDataActivity.class.getName(), in.getComponent().getClassName());
        // the profile editor shows the stored profile
        MyBaseActivity d = Robolectric.buildActivity(CounselorDataActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(d).contains("北京师范大学") && visibleTexts(d).contains("liu_counsel"));
    }

    static MyBaseActivity editor(String field) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), InputMajorActivity.class).putExtra("whereFrom", field).putExtra("content", "");
        return Robolectric.buildActivity(InputMajorActivity.class, in).setup().get();
    }

    /** The major editor stores the text and closes; an empty text only shows the hint and sends nothing. */
    @Test
    public void majorEditor() throws Exception {
        loginAs("13800000003");
        MyBaseActivity a = editor("major");
        a.getIvRight().performClick();
        assertEquals(((EditText) a.findViewById(R.id.input_major_edt_content)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(user("13800000003").has("major"));
        ((EditText) a.findViewById(R.id.input_major_edt_content)).setText("心理学");
        a.getIvRight().performClick();
        waitFor(a::isFinishing);
        assertEquals("心理学", user("13800000003").get("major").getAsString());
    }

    /** A chosen course is stored for the applicant. */
    @Test
    public void chooseCourses() throws Exception {
        loginAs("13800000003");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TeachSettingsActivity.class).putExtra("whereFrom", "0");
        MyBaseActivity a = Robolectric.buildActivity(TeachSettingsActivity.class, in).setup().get();
        waitFor(() -> viewWithText(a, "亲子关系") != null);
        viewWithText(a, "亲子关系").performClick();
        a.getTvPlusRight().performClick();
        waitFor(() -> user("13800000003").has("curriculum"));
        assertTrue(user("13800000003").get("curriculum").toString().contains("亲子关系"));
    }
}
