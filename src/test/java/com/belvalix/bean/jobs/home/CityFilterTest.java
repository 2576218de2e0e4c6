/*
 * Opens the counsellor list's filter, which starts CityActivity. The picker must list only the one
 * city that has counsellors, with its count in brackets. The test picks that city, hands the
 * picker's result back to the hosting activity and waits for the filtered list to show the
 * counsellor.
 */
package com.belvalix.bean.jobs.home;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.view.CityActivity;
import com.belvalix.bean.view.fragment.main.PsychologyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The counsellor list's filter opens the city list (cities with counsellors); the pick filters the list. */
public class CityFilterTest extends HomeTestBase {

    @Test
    public void pickedCityFiltersCounsellors() throws Exception {
        loginAs("13800000002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PsychologyFragment()).commitNow();
        host.findViewById(R.id.family_education_img_screen).performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // CityActivity itself from that same intent.
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        CityActivity c = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        RecyclerView rv = c.findViewById(R.id.city_rv_table);
        // The "(1)" suffix is the counsellor count shown next to the city name.
        waitFor(() -> visibleTexts(rv).contains("北京(1)"));
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        c.getTvPlusRight().performClick();
        // The result code 11002 and the "selectCity" extra are what the list side reads back from
        // the picker.
        assertEquals(11002, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        assertEquals("北京", result.getStringExtra("selectCity"));
        // receiveResult delivers the result against the recorded pick intent, as the framework
        // would after the picker finishes.
        shadowOf(host).receiveResult(pick, 11002, result);
        waitFor(() -> visibleTexts(host).contains("Teacher Liu"));
    }
}
