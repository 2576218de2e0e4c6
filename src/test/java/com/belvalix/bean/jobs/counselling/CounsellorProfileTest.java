/*
 * Walks a counsellor through sign-up and profile set-up: a new number's SMS login, its service
 * city and basics, the profile page with its certificates and education, and the choice of
 * courses. Each step is driven through its activity and then checked against the coach record read
 * back with coach(token), so the tests show the server stored what the screens sent, not only what
 * they display.
 */
package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.psychology.view.LoginActivity;
import com.belvalix.bean.psychology.view.MainActivity;
import com.belvalix.bean.psychology.view.PersonalDataActivity;
import com.belvalix.bean.psychology.view.PsychologyCityActivity;
import com.belvalix.bean.psychology.view.TeachSettingsActivity;
import com.belvalix.bean.psychology.view.TutorActivity;
import com.belvalix.bean.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A counsellor registers, sets the city, basics, profile and courses. */
public class CounsellorProfileTest extends CounsellingTestBase {

    /**
     * Returns the coach record's raw JSON; the tests search it with contains.
     */
    static String coach(String token) throws Exception {
        return post("index.php/mind/coach/get_coach", "token=" + token);
    }

    /** A new number logs in, picks its service city, then fills name, gender and birthday. */
    @Test
    public void newCounsellorCityAndBasics() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edt_phone_number)).setText("13900000009");
        login.findViewById(R.id.login_tv_get_code).performClick();
        waitFor(() -> code() != null);
        ((EditText) login.findViewById(R.id.login_edt_verification_code)).setText(code());
        login.findViewById(R.id.login_tv_into).performClick();
        Intent toCity = next(login);
        // The new number has no profile yet, so login leads to the city picker, not the home.
        assertEquals(PsychologyCityActivity.class.getName(), toCity.getComponent().getClassName());

        Activity city = Robolectric.buildActivity(PsychologyCityActivity.class, toCity).setup().get();
        waitFor(() -> viewWithText(city, "上海") != null);
        viewWithText(city, "上海").performClick();
        ((PsychologyCityActivity) city).getTvPlusRight().performClick();
        Intent toTutor = next(city);
        assertEquals(TutorActivity.class.getName(), toTutor.getComponent().getClassName());
        // The token comes from the login record the login above stored.
        String token = SpUtils.getLoginRecordLandBean(city).getData().getToken();
        assertTrue(coach(token).contains("\"city\":\"上海\""));

        Activity tutor = Robolectric.buildActivity(TutorActivity.class, toTutor).setup().get();
        ((EditText) tutor.findViewById(R.id.tutor_edt_user_name)).setText("Teacher Sun");
        click(tutor.findViewById(R.id.tutor_ll_man));
        click(tutor.findViewById(R.id.tutor_ll_birthday));
        ((cn.qqtheme.framework.picker.DatePicker) shown(cn.qqtheme.framework.picker.DatePicker.class)).getSubmitButton().performClick();
        click(tutor.findViewById(R.id.tutor_tv_confirm));
        assertEquals(PersonalDataActivity.class.getName(), next(tutor).getComponent().getClassName());
        String stored = coach(token);
        // The stored JSON is the failure message, so a failing run shows what the server holds.
        assertTrue(stored, stored.contains("\"nickname\":\"Teacher Sun\"") && stored.contains("\"sex\":\"男\"") && stored.contains("\"birthday\":\"1985-"));
        assertTrue(answers("index.php/api/mind/coach", "city=上海", "Teacher Sun")); // the dating side's counsellor list
    }

    /**
     * Keeps the new number's code lookup in one place for the wait and the field above.
     */
    static String code() {
        return smsCode("13900000009");
    }

    /** The profile shows the stored data; choosing an education stores it. */
    @Test
    public void profileShowsAndEditsEducation() throws Exception {
        String token = loginAs("13900000005").getData().getToken();
        // Uploads a second certificate; %5B%5D is the URL-encoded brackets of the array field name
        // pics[].
        post("index.php/mind/Coach/add_pic", "token=" + token + "&pics%5B%5D=/files/cert-new.png");
        SpUtils.saveIdentity(RuntimeEnvironment.getApplication(), "psychology");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtra("whereFrom", "2");
        Activity a = Robolectric.buildActivity(PersonalDataActivity.class, in).setup().get();
        waitFor(() -> visibleTexts(a).contains("北京师范大学"));
        // the seeded and the uploaded certificate, then the add cell; deleting the uploaded one removes its row
        RecyclerView certs = a.findViewById(R.id.personal_data_recycle_photo);
        waitFor(() -> certs.getAdapter().getItemCount() == 3);
        // Position 1 is the uploaded certificate, after the seeded one.
        click(certs.getChildAt(1).findViewById(R.id.iv_del));
        waitFor(() -> !answers("index.php/mind/coach/get_coach", "token=" + token, "cert-new"));
        // Only the uploaded certificate is removed; the seeded one stays.
        assertTrue(coach(token).contains("seed-cert5"));
        System.out.println("== profile\n" + visibleTexts(a));
        a.findViewById(R.id.personal_data_tv_education).performClick();
        waitFor(() -> shown(CustomDialog.class) != null);
        Dialog d = shown(CustomDialog.class);
        ListView lv = d.findViewById(R.id.dialog_select_lv_condition);
        // Clicks item 2 of the education list, whose label the next wait expects.
        shadowOf(lv).performItemClick(2);
        d.findViewById(R.id.dialog_select_tv_confirm).performClick();
        waitFor(() -> "博士".equals(((TextView) a.findViewById(R.id.personal_data_tv_education)).getText().toString()));
        assertTrue(coach(token).contains("\"education\":\"博士\""));
    }

    /** Choosing one more course stores both titles and opens the counsellor home. */
    @Test
    public void chooseCourses() throws Exception {
        String token = loginAs("13900000005").getData().getToken();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TeachSettingsActivity.class).putExtra("whereFrom", "1");
        TeachSettingsActivity a = Robolectric.buildActivity(TeachSettingsActivity.class, in).setup().get();
        // A course shown in white text is one that is already selected.
        int white = a.getResources().getColor(R.color.white);
        // the stored courses come back marked
        waitFor(() -> viewWithText(a, "婚恋情感") != null
                && ((TextView) viewWithText(a, "婚恋情感")).getCurrentTextColor() == white);
        viewWithText(a, "失恋疗愈").performClick();
        // The title bar's right button saves the choice and opens the home.
        a.getTvPlusRight().performClick();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        String stored = coach(token);
        // The server must hold the new course alongside the two already stored.
        assertTrue(stored, stored.contains("婚恋情感") && stored.contains("失恋疗愈") && stored.contains("亲子关系"));
    }
}
