/*
 * Opens the height and weight ruler screen for a logged-in account and drags each ruler by a set
 * number of steps with synthetic touches. It then taps save and reads the account back from the
 * server to check that both values were stored. The test waits for the screen to finish before it
 * reads, so the save request has completed first.
 */
package com.belvalix.bean.jobs.home;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvalix.bean.R;
import com.belvalix.bean.view.ScaleRulerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** The height/weight ruler dialog (started directly: nothing opens it) saves both values and closes. */
public class ScaleRulerTest extends HomeTestBase {

    /** Drags a ruler by the given number of 0.1 steps (positive: larger values). */
    static void drag(View ruler, int steps) {
        // Each step is 8 dp converted to pixels. For a positive count the gesture starts at x = d
        // and moves left. At density 1, 700 steps gives d = 5600, so the touch goes down at 5600
        // and up at 0. For a negative count it starts at 0 and moves right: -350 steps gives d =
        // -2800, so the touch goes from 0 to 2800.
        float d = steps * 8 * ruler.getResources().getDisplayMetrics().density, from = Math.max(0, d);
        long t = SystemClock.uptimeMillis();
        // The drag is only a DOWN and an UP 100 ms apart at y = 10, with no MOVE events between
        // them.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, from - d, 10, 0));
    }

    @Test
    public void savesHeightAndWeight() throws Exception {
        loginAs("13800000002");
        ScaleRulerActivity a = Robolectric.buildActivity(ScaleRulerActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        drag(d.findViewById(R.id.scale_ruler_rv_height), 700); // 100 -> 170
        drag(d.findViewById(R.id.scale_ruler_rv_weight), -350); // 100 -> 65
        d.findViewById(R.id.scale_ruler_tv_save).performClick();
        // Saving finishes the screen, so waiting for that ensures the update has reached the
        // server.
        waitFor(a::isFinishing);
        String me = post("index.php/api/user/get", "token=" + token());
        // The server returns height as a whole number and weight with one decimal place.
        assertTrue(me.contains("\"height\":\"170\"") && me.contains("\"weight\":\"65.0\""));
    }
}
