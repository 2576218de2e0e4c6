/*
 * Combines two independent parts: a MediaRecorder that writes AAC audio into an MPEG-4 file in the
 * cache directory, and a sine wave that onDraw redraws every 40 ms while animating. startRecord
 * and stopRecord bracket a recording and report to the listener, and mRecorder is non-null exactly
 * while recording. startAnim, stopAnim, onPause and onResume control only the drawing loop, and
 * release stops both without calling the listener.
 */
package com.belvalix.bean.myview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.File;

/** Records the microphone to a file and draws a moving wave line while animating. */
public class WaveMp3Recorder extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Non-null only between a successful start and stopRecord or release; isRecording reads it.
     */
    private MediaRecorder mRecorder;
    private File mRecordFile;
    private OnRecordStateChangeListener mListener;
    private boolean mAnimating;
    private boolean mPaused;
    private float mPhase;

    public WaveMp3Recorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#FF5C79"));
    }

    public void setOnRecordStateChangeListener(OnRecordStateChangeListener listener) {
        this.mListener = listener;
    }

    public boolean isRecording() {
        return mRecorder != null;
    }

    public void startRecord() {
        // Prefers the external cache and falls back to the internal one; the timestamp gives each
        // recording its own file name.
        mRecordFile = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(),
                "voice_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order of source, format, encoder, file, prepare and start;
            // any failure releases it and skips onStartRecord.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        if (mListener != null) {
            mListener.onStartRecord();
        }
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        // When stop() throws, the listener still receives the file, with isCancel true.
        boolean cancel = false;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            cancel = true; // nothing was recorded
        }
        // Released on both paths, so the microphone is free before the listener runs.
        mRecorder.release();
        mRecorder = null;
        if (mListener != null) {
            mListener.onStopRecord(mRecordFile, cancel);
        }
    }

    public void startAnim() {
        mAnimating = true;
        invalidate();
    }

    public void stopAnim() {
        mAnimating = false;
        invalidate();
    }

    public void onResume() {
        mPaused = false;
        invalidate();
    }

    public void onPause() {
        // Only sets the flag; the next onDraw then schedules no further frame, and onResume
        // restarts the loop.
        mPaused = true;
    }

    /**
     * Unlike stopRecord, this neither stops the recorder first nor calls onStopRecord.
     */
    public void release() {
        stopAnim();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // The amplitude is a third of the height while animating; otherwise the line is flat.
        float amp = mAnimating ? getHeight() / 3f : 0;
        mPath.reset();
        mPath.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            // The second sine tapers the wave to zero at both ends and is 1 at x = width / 2;
            // Math.max avoids dividing by zero at width 0.
            mPath.lineTo(x, (float) (mid + amp * Math.sin(x / 20f + mPhase) * Math.sin(Math.PI * x / Math.max(1, getWidth()))));
        }
        canvas.drawPath(mPath, mPaint);
        // Each frame advances the phase by 0.3 radians and schedules the next after 40 ms, about
        // 25 frames a second; stopping or pausing ends the loop.
        if (mAnimating && !mPaused) {
            mPhase += 0.3f;
            postInvalidateDelayed(40);
        }
    }

    public interface OnRecordStateChangeListener {
        void onStartRecord();

        void onStopRecord(File recordFile, boolean isCancel);
    }

    /** Whether the app may record audio. */
    public static class CheckAudioPermission {
        /**
         * Checks only the current grant; it does not ask for the permission.
         */
        public boolean isHasPermission(Context context) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
