package com.belvalix.bean.slide;

import androidx.recyclerview.widget.RecyclerView;

/** Swipes of the top card: during (ratio -1..1), done (1 to the left, 4 to the right), list empty. */
public interface OnSlideListener {
    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSlided(RecyclerView.ViewHolder viewHolder, int direction);

    void onClear();
}
