/*
 * Lays its children side by side, forcing the first to the row's full width so the others sit past
 * its right edge, and shows them by scrolling the layout itself. onInterceptTouchEvent claims a
 * gesture once it moves sideways beyond the touch slop; onTouchEvent then scrolls by the finger's
 * movement, clamped between 0 and the menu width, and snaps fully open or shut on release.
 */
package com.belvalix.bean.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A conversation row: the content (first child, full width) and a menu (second child) to its
 * right that a swipe to the left reveals; it snaps open or shut when let go.
 */
public class SwipeLayoutConversation extends LinearLayout {
    private final int mTouchSlop;
    private float mDownX, mLastX;
    private boolean mDragging;

    public SwipeLayoutConversation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // Measured again after super so the content exactly fills the row, whatever width
            // LinearLayout gave it alongside the menu.
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed from x = 0, ignoring padding; the menu starts at the content's
            // right edge, outside the visible area.
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop in either direction counts; the parent is then told not to
                // take the gesture, so the list stops scrolling.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX; for example, scrollX 10, last x 200, now
                // 180 gives 30.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu width: with a 200 px menu, scrollX 120 opens fully and 90
                // closes.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                mDragging = false;
                return true;
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }
}
