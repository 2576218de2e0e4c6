/*
 * Stacks the items as centered cards, with the first item in front and each later one smaller and
 * lower. onLayoutChildren scraps the current views and adds at most four, from back to front. Only
 * the front card gets a touch listener, which hands the swipe to ItemTouchHelper;
 * ItemTouchHelperCallback allows that swipe for position 0 alone.
 */
package com.belvalix.bean.slide;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Lays the items out as a stack of cards (item 0 on top, up to four showing); the top card is swiped by hand. */
public class SlideLayoutManager extends RecyclerView.LayoutManager {
    private static final int MAX_SHOW_COUNT = 4;
    private static final float SCALE_GAP = 0.05f;
    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_SHOW_COUNT);
        // 12dp converted to pixels; at density 3 each step is 36px.
        float offset = 12 * mRecyclerView.getResources().getDisplayMetrics().density;
        // Views are added back to front, so item 0 is the last child and is drawn above the rest.
        for (int position = count - 1; position >= 0; position--) {
            final View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // Capped at 2: position 1 gets scale 0.95 and one step down, while positions 2 and 3
            // both get 0.90 and two steps, so the fourth card sits exactly behind the third.
            int level = Math.min(position, MAX_SHOW_COUNT - 2);
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(offset * level);
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(view));
                        }
                        // Returning false leaves the event to the view's own handling once the
                        // swipe has started.
                        return false;
                    }
                });
            } else {
                // Views are reused across positions, so a former top card must lose its listener.
                view.setOnTouchListener(null);
            }
        }
    }
}
