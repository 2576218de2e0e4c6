/*
 * Splits each gesture between the two touch methods. onInterceptTouchEvent records the touched row
 * and the down position on every down. It takes over the gesture once a horizontal drag beats both
 * the touch slop and the vertical movement. From then on onTouchEvent scrolls only that row,
 * within 0 and the menu width. mRow and mSliding carry that state from one method to the other
 * until the next down. A new down on another row, or vertical movement past the slop, scrolls any
 * open row shut.
 */
package com.belvalix.bean.im.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show a menu: the row's last child, laid out past its right
 * edge. A swipe moves only the touched row; it snaps open or shut when let go.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * The system distance a finger must move before it counts as a drag. It is scaled for screen
     * density.
     */
    private final int mTouchSlop;
    /**
     * The row touched by the last down, or null when that touch missed a row or hit a row that is
     * not a ViewGroup.
     */
    private ViewGroup mRow;
    private float mDownX, mDownY, mLastX;
    /**
     * True only after interception has claimed a horizontal drag. Up or cancel resets it to false.
     */
    private boolean mSliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * For example, a row with two children whose last one is 160 px wide gives 160. A row with
     * fewer than two children gives 0, so it cannot slide.
     */
    private int menuWidth() {
        return mRow == null || mRow.getChildCount() < 2 ? 0 : mRow.getChildAt(mRow.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View row = findChildViewUnder(e.getX(), e.getY());
                // Touching a different row closes the one left open. Touching the same row keeps
                // its offset, so a drag can continue from there.
                if (mRow != null && mRow != row) {
                    mRow.scrollTo(0, 0);
                }
                mRow = row instanceof ViewGroup ? (ViewGroup) row : null;
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - mDownX);
                // With a slop of 16, a move of dx 30 and dy 10 is claimed as a slide. Returning
                // true sends the rest of the gesture to onTouchEvent.
                if (mRow != null && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                    mSliding = true;
                    return true;
                }
                // A vertical drag past the slop closes the touched row while the list itself
                // scrolls.
                if (mRow != null && Math.abs(e.getY() - mDownY) > mTouchSlop) {
                    mRow.scrollTo(0, 0);
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a claimed slide the list behaves normally, with scrolling and clicks.
        if (!mSliding || mRow == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving 20 px left raises the scroll by 20, which reveals more of the
                // menu. Moving right lowers it.
                int x = (int) (mRow.getScrollX() + mLastX - e.getX());
                // Clamped, so the row never scrolls right of its start or further than the menu is
                // wide.
                mRow.scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 160 px menu, a scrollX of 90 (more than 80) snaps fully open, while 70
                // snaps shut.
                mRow.scrollTo(mRow.getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                mSliding = false;
                break;
        }
        return true;
    }
}
