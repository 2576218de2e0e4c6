/*
 * Turns touches on the preview into callbacks: a short tap reports its point for focusing, and a
 * two-finger pinch reports zoom in or out in steps. With no listener set, every touch is passed on
 * unhandled.
 */
package com.belvalix.bean.psychology.jiguang.utils.photovideo.takevideo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A layer over the camera preview: a tap asks to focus there, a pinch to zoom in or out. */
public class CameraView extends View {
    private OnViewTouchListener mListener;
    private float mLastSpan;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.mListener = listener;
    }

    public void removeOnZoomListener() {
        mListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // A gesture counts as a tap when its final lift comes under 300 ms after the first
                // touch. A pinch that quick also counts as a tap.
                if (event.getEventTime() - event.getDownTime() < 300) {
                    mListener.handleFocus(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    float span = span(event);
                    // Zooms only after the finger distance changes by more than 20 px, then resets
                    // the baseline. For example, a baseline of 200 and a span of 225 means zoom
                    // in, and the baseline becomes 225.
                    if (Math.abs(span - mLastSpan) > 20) {
                        mListener.handleZoom(span > mLastSpan);
                        mLastSpan = span;
                    }
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    public interface OnViewTouchListener {
        void handleFocus(float x, float y);

        void handleZoom(boolean zoom);
    }
}
