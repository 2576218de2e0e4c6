/*
 * Moves the button with the finger once a press has travelled past the touch slop, keeping it
 * inside the parent. On release it can animate to the left or right edge. A press that never
 * passes the slop goes to normal touch handling, so taps still click.
 */
package com.belvalix.bean.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/** A floating button the user can drag inside its parent; with adsorbent set it snaps to the nearer side. */
public class DragFloatActionButton extends AppCompatImageView {
    private final int mTouchSlop;
    private boolean mAdsorbent;
    private boolean mDragging;
    private float mDownX, mDownY, mLastX, mLastY;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdsorbent(boolean adsorbent) {
        this.mAdsorbent = adsorbent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during a drag, which would
        // shift view-relative positions.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 16 px, a move of 10,10 from the down point (distance about 14.1)
                // stays a tap, while 12,12 (about 17.0) starts a drag.
                if (!mDragging && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Each move shifts the button by the change since the last event, clamped to
                    // the parent. With a parent 1080 wide and a button 150 wide, x stays between 0
                    // and 930.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + x - mLastX)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + y - mLastY)));
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (mAdsorbent && getParent() instanceof View) {
                        int parentWidth = ((View) getParent()).getWidth();
                        // The button's centre picks the side. At x 400 with width 150 the centre
                        // is 475, which is below 540 for a 1080-wide parent, so the button snaps
                        // to 0.
                        float toX = getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth();
                        animate().x(toX).setDuration(200).start();
                    }
                    setPressed(false);
                    // Consuming the up event after a drag keeps the click from firing.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
