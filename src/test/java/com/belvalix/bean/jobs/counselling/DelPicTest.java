package com.belvalix.bean.jobs.counselling;

import android.app.Activity;
import android.content.Intent;

import com.belvalix.bean.psychology.view.DelPicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The counsellor's delete-picture screen (started directly: nothing in the app starts it). */
public class DelPicTest extends CounsellingTestBase {

    /** "删除" deletes the picture of the "picid" extra on the server and returns RESULT_OK. */
    @Test
    public void deletesPictureAndReturnsOk() throws Exception {
        loginAs("13900000005");
        int picid = table("coachpic").get(0).get("id").getAsInt();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DelPicActivity.class).putExtra("picid", picid);
        DelPicActivity a = Robolectric.buildActivity(DelPicActivity.class, in).setup().get();
        assertTrue(visibleTexts(a).contains("确定删除这张照片吗？"));
        click(a.getTvPlusRight());
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(table("coachpic").isEmpty());
    }
}
