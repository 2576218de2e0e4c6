package com.belvalix.bean.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid layout for a list inside a scroll view: the outer view does the scrolling. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
