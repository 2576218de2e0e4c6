/*
 * Holds a single process-wide android.hardware.Camera. It opens the camera of the current facing,
 * previews it into a SurfaceTexture and applies the stored flash mode, focus areas and zoom steps.
 * openCamera always releases the previous camera first and remembers the surface, so
 * changeCameraFacing can reopen without being given one. Flash and facing live in the instance, so
 * they survive a reopen and are shared by every caller of getInstance.
 */
package com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.Collections;

/** The camera (android.hardware.Camera): preview into a SurfaceTexture, flash, facing, focus, zoom, photo. */
@SuppressWarnings("deprecation")
public class CameraManager {
    private static CameraManager instance;
    private Camera mCamera;
    private int mCameraType;
    /**
     * Starts at 2, off. The values cycle 0, 1, 2 (auto, on, off) through changeCameraFlash.
     */
    private int mFlash = 2;
    private boolean mFront = true;
    private SurfaceTexture mSurface;

    private CameraManager(Context context) {
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }

    /** 0 photo, 1 video. */
    public void setCameraType(int cameraType) {
        this.mCameraType = cameraType;
    }

    public void openFrontCamera(Activity activity, SurfaceTexture surface, int width, int height) {
        mFront = true;
        openCamera(activity, surface);
    }

    private void openCamera(Activity activity, SurfaceTexture surface) {
        // A null surface returns before closeCamera, so any camera already open keeps running.
        if (surface == null) {
            return;
        }
        closeCamera();
        mSurface = surface;
        int facing = mFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens only the first camera whose facing matches. If none matches, mCamera stays null
        // after the close above.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                try {
                    mCamera = Camera.open(i);
                    int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
                    // The display rotation (0–3) times 90 gives degrees. The front branch negates
                    // the sum because the front preview is mirrored. For example, a front sensor
                    // at 270 with the display at 0 gives (360−270)%360 = 90, and a back sensor at
                    // 90 gives 90.
                    int rotation = mFront ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;
                    mCamera.setDisplayOrientation(rotation);
                    // Applied before the preview starts, so a reopened camera keeps the chosen
                    // flash mode.
                    applyFlash();
                    mCamera.setPreviewTexture(surface);
                    mCamera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure releases the half-opened camera, leaving mCamera null.
                    closeCamera();
                }
                return;
            }
        }
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void restartPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    public boolean isCameraFrontFacing() {
        return mFront;
    }

    /** 0 auto, 1 on, 2 off. */
    public int getCameraFlash() {
        return mFlash;
    }

    public void changeCameraFlash(SurfaceTexture surface, int width, int height) {
        // Advances the mode even when the device can't use it; applyFlash then leaves the
        // parameters unchanged.
        mFlash = (mFlash + 1) % 3;
        applyFlash();
    }

    private void applyFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters p = mCamera.getParameters();
        String mode = mFlash == 0 ? Camera.Parameters.FLASH_MODE_AUTO : mFlash == 1 ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        // Sets only a mode the device lists, and skips the call when it reports no flash modes at
        // all.
        if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(mode)) {
            p.setFlashMode(mode);
            mCamera.setParameters(p);
        }
    }

    public void changeCameraFacing(Activity activity, SurfaceTexture surface, int width, int height) {
        mFront = !mFront;
        openCamera(activity, surface != null ? surface : mSurface);
    }

    /** Focuses and meters on the touched point of a view-sized preview. */
    public void handleFocusMetering(float x, float y) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters p = mCamera.getParameters();
        Camera.Size size = p.getPreviewSize();
        // Maps the touch point into the camera's −1000..1000 area space. x is scaled by the
        // preview height and y by the preview width, so the preview is treated as turned a quarter
        // turn against the view. For example, with a 1920×1080 preview, x = 540 gives cx = 0.
        int cx = (int) (x / size.height * 2000 - 1000), cy = (int) (y / size.width * 2000 - 1000);
        // A 200-unit square around the point, clipped to the ±1000 bounds at the edges.
        Rect rect = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100), Math.min(1000, cx + 100), Math.min(1000, cy + 100));
        if (p.getMaxNumFocusAreas() > 0) {
            p.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 800)));
        }
        if (p.getMaxNumMeteringAreas() > 0) {
            p.setMeteringAreas(Collections.singletonList(new Camera.Area(rect, 800)));
        }
        mCamera.setParameters(p);
        mCamera.autoFocus(null);
    }

    public void handleZoom(boolean zoomIn) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters p = mCamera.getParameters();
        if (p.isZoomSupported()) {
            // Moves one zoom step and clamps it to 0..getMaxZoom.
            p.setZoom(Math.max(0, Math.min(p.getMaxZoom(), p.getZoom() + (zoomIn ? 1 : -1))));
            mCamera.setParameters(p);
        }
    }

    public void takePhoto(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Requests only the JPEG callback. The preview stops after a picture is taken, so
            // restartPreview is needed to resume it.
            mCamera.takePicture(null, null, callback);
        }
    }
}
