/*
 * Places the items row by row, creating a view for every position on each layout pass.
 */
package com.belvalix.bean.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays the items out left to right, starting a new row when one is full (tags). Does not scroll. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the RecyclerView size itself from this layout, so wrap_content works.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current children are scrapped first, so each pass rebuilds the layout from position
        // 0.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // An item wraps only when it overflows and is not first in its row. With maxRight
            // 1000, left 700 and width 400, it moves down by the row's tallest height. An item
            // 1200 wide at the row start stays where it is.
            if (left + w > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
