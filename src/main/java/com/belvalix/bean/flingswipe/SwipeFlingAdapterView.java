/*
 * Builds the card stack from the adapter on every data change, keeps the front card as the one
 * touch acts on, and reports drag progress, exits and taps to listeners. A touch runs down, move,
 * then up or cancel: movement beyond a small slop turns a tap into a drag, and on release the
 * card's horizontal offset decides between flying out and springing back. Flying out locks input
 * until its animation ends, then asks the listener to remove the front item, which should make the
 * adapter notify and rebuild the stack.
 */
package com.belvalix.bean.flingswipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of the adapter's first cards. The top card follows the finger; let go far enough to the
 * left or right (or call swipeLeft/swipeRight) and it flies off that side, else it springs back.
 */
public class SwipeFlingAdapterView extends FrameLayout {
    /**
     * Caps how many cards are built, and is also the item count at or below which
     * onAdapterAboutToEmpty fires.
     */
    private static final int MAX_VISIBLE = 3;
    private Adapter mAdapter;
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false the card does not follow the finger and a release never flies out, but taps are
     * still reported.
     */
    private boolean mIsNeedSwipe = true;
    /**
     * Set while an exit animation runs so touches and further flyOut calls are ignored; cleared in
     * the animation's end action or by a rebuild.
     */
    private boolean mFlying;
    private View mActiveCard;
    private float mDownX, mDownY;
    private boolean mMoved;
    /**
     * Any change or invalidation rebuilds the whole stack from scratch rather than adjusting it.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCards();
        }

        @Override
        public void onInvalidated() {
            layoutCards();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unregisters from the old adapter first so its later changes stop rebuilding this view; a
     * null adapter leaves an empty stack.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        layoutCards();
    }

    public void setFlingListener(onFlingListener listener) {
        this.mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.mIsNeedSwipe = isNeedSwipe;
    }

    /**
     * Adds cards from the back index down to 0, so adapter position 0 is added last and drawn on
     * top. Each card behind shrinks 5% and drops 20dp per step: with three items, index 2 is at
     * scale 0.9 and 40dp down, index 1 at 0.95 and 20dp, index 0 unchanged.
     */
    private void layoutCards() {
        removeAllViews();
        mActiveCard = null;
        mFlying = false;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            // No view is passed for reuse, so every rebuild inflates fresh card views.
            View card = mAdapter.getView(i, null, this);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(card, lp);
            card.setScaleX(1 - 0.05f * i);
            card.setScaleY(1 - 0.05f * i);
            card.setTranslationY(20 * getResources().getDisplayMetrics().density * i);
        }
        if (getChildCount() > 0) {
            // The last child is adapter position 0, the card touch and flyOut act on.
            mActiveCard = getChildAt(getChildCount() - 1);
        }
        // Fires on every rebuild while three or fewer items remain, including zero, so the
        // listener may hear the same count more than once.
        if (mFlingListener != null && count <= MAX_VISIBLE) {
            mFlingListener.onAdapterAboutToEmpty(count);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every gesture away from the card's own children while a front card is idle, so
        // taps reach callers only through OnItemClickListener.
        return mActiveCard != null && !mFlying;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mActiveCard == null || mFlying) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                // Crossing 10 pixels from the down point marks a drag for the rest of the gesture;
                // dx 6 and dy 8 give exactly 10, which still counts as a tap.
                if (Math.hypot(dx, dy) > 10) {
                    mMoved = true;
                }
                if (mIsNeedSwipe) {
                    mActiveCard.setTranslationX(dx);
                    mActiveCard.setTranslationY(dy);
                    // Tilts in proportion to width: a drag of the full width gives 20 degrees,
                    // half the width 10.
                    mActiveCard.setRotation(dx / getWidth() * 20);
                    if (mFlingListener != null) {
                        // Horizontal progress reaches full at a quarter of the width and is
                        // clamped to -1..1; with width 800, dx 100 gives 0.5 and dx 300 gives 1.
                        // The vertical value is dy over height, unclamped.
                        mFlingListener.onScroll(Math.max(-1, Math.min(1, dx / (getWidth() / 4f))), dy / getHeight());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reads the card's current offset rather than the last dx, so with swiping off it
                // is 0 and the card can only spring back.
                float moved = mActiveCard.getTranslationX();
                if (!mMoved) {
                    // A cancel without movement reports nothing; a tap always reports adapter item
                    // 0 with the front card.
                    if (mOnItemClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                        mOnItemClickListener.onItemClicked(event, mActiveCard, mAdapter.getItem(0));
                    }
                } else if (mIsNeedSwipe && Math.abs(moved) > getWidth() / 4f) {
                    flyOut(moved < 0);
                } else {
                    mActiveCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                return true;
        }
        // Other actions, such as extra pointers, are left unconsumed.
        return false;
    }

    /**
     * Works even when swiping is turned off, but does nothing without a front card or while one is
     * already flying.
     */
    public void swipeLeft() {
        flyOut(true);
    }

    public void swipeRight() {
        flyOut(false);
    }

    private void flyOut(final boolean left) {
        if (mActiveCard == null || mFlying) {
            return;
        }
        mFlying = true;
        // Captured before the animation because the listener removes the item at its end, after
        // which position 0 would be the next item.
        final Object data = mAdapter.getItem(0);
        // Sends the card one and a half widths past the chosen side with a 20-degree tilt over 250
        // ms; any vertical offset from the drag is kept.
        mActiveCard.animate().translationX(left ? -getWidth() * 1.5f : getWidth() * 1.5f).rotation(left ? -20 : 20)
                .setDuration(250).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the callbacks. Without a listener nothing is removed, and
                        // the flown card stays the active card at its off-screen position until
                        // the next rebuild.
                        mFlying = false;
                        if (mFlingListener != null) {
                            // Called before the exit callback, so the adapter may already have
                            // dropped the item that the callback receives.
                            mFlingListener.removeFirstObjectInAdapter();
                            if (left) {
                                mFlingListener.onLeftCardExit(data);
                            } else {
                                mFlingListener.onRightCardExit(data);
                            }
                        }
                    }
                }).start();
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * Receives the adapter's total count, which may be 0.
         */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * The first value is the clamped horizontal progress, the second the raw vertical fraction
         * of the height.
         */
        void onScroll(float scrollProgressPercent, float scrollYProgressPercent);
    }

    public interface OnItemClickListener {
        /**
         * v is the front card, and dataObject is adapter item 0 at the moment of the tap.
         */
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }
}
