/*
 * Drives the selfie screen through its countdown under Robolectric. A registered front camera is
 * opened once the preview surface appears, and virtual main-looper time runs the countdown. The
 * photo is saved in the background, and the test polls a private field to learn when that save has
 * finished. Tapping the choice button then returns the photo, which is checked through the result
 * code, the path extra and the written file.
 */
package com.belvalix.bean.jobs.verification;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import com.belvalix.bean.R;
import com.belvalix.bean.view.RetrievalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The countdown selfie. */
public class SelfieTest extends VerificationTestBase {

    /** After the 5 s countdown the front camera takes a photo; "choose" hands its file back. */
    @Test
    public void countdownSelfie() {
        // Registers one front-facing camera at id 0 with ShadowCamera, so the check that camera 0
        // was opened shows the screen chose the front camera.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Activity a = Robolectric.buildActivity(RetrievalActivity.class).setup().get();
        // the system reports the preview surface once the window is drawn
        TextureView preview = a.findViewById(R.id.retrieval_textureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // After two seconds of the five-second countdown the label reads 3, counting 5, then 4,
        // then 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", text(a, R.id.retrieval_tv_tack));
        // Three more seconds bring the total to five, which ends the countdown and hides the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.findViewById(R.id.retrieval_tv_tack).getVisibility());
        // the photo is saved on an io thread; the screen keeps its path once written
        waitFor(() -> photoSaved(a));
        // Runs main-thread work queued after the save before the choice button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.retrieval_iv_choice).performClick();
        assertTrue(a.isFinishing());
        assertEquals(99, shadowOf(a).getResultCode());
        File photo = new File(shadowOf(a).getResultIntent().getStringExtra("take_photo"));
        assertTrue(photo.getName().startsWith("photo_") && photo.length() > 0);
    }

    /**
     * Reads the private photo field by reflection; any non-null value counts as saved. Reflection
     * errors are rethrown unchecked because the lambda passed to waitFor cannot throw checked
     * exceptions.
     */
    private static boolean photoSaved(Activity a) {
        try {
            Field f = RetrievalActivity.class.getDeclaredField("photo");
            f.setAccessible(true);
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
