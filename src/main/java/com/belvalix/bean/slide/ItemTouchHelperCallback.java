/*
 * Drives the swipe of a card stack for ItemTouchHelper: only the card at position 0 may be swiped,
 * and only after SlideLayoutManager starts the swipe on touch. While the card moves, onChildDraw
 * turns its offset into a ratio and a tilt and reports them through onSliding. When the card
 * leaves, onSwiped reports the side and, if nothing is left, calls onClear. clearView and onSwiped
 * reset the tilt so a reused view starts upright.
 */
package com.belvalix.bean.slide;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card of a {@link SlideLayoutManager} be swiped left or right, tilting it as it
 * goes. The list is left to the listener (the cards are rotated there, not removed).
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    public static final int SLIDED_LEFT = 1;
    public static final int SLIDED_RIGHT = 4;
    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSlideListener mListener;

    public ItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card gets swipe flags, and no card gets drag flags.
        int swipe = viewHolder.getLayoutPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setRotation(0);
        if (mListener != null) {
            mListener.onSlided(viewHolder, direction == ItemTouchHelper.LEFT ? SLIDED_LEFT : SLIDED_RIGHT);
            // This is checked after onSlided, so it sees the list as the listener left it.
            if (dataList.isEmpty() || adapter.getItemCount() == 0) {
                mListener.onClear();
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Off, so swipes begin only from startSwipe in SlideLayoutManager's touch listener.
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // dX is measured against half the list width and clamped. At width 1080, dX -270 gives
            // ratio -0.5, a tilt of -7.5 degrees and SLIDED_LEFT; any dX beyond 540 stays at ratio
            // 1 and 15 degrees.
            float ratio = Math.max(-1, Math.min(1, dX / (recyclerView.getWidth() / 2f)));
            itemView.setRotation(ratio * 15);
            if (mListener != null) {
                mListener.onSliding(viewHolder, ratio, ratio < 0 ? SLIDED_LEFT : ratio > 0 ? SLIDED_RIGHT : 0);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }
}
