/*
 * Long-press callback that also passes the item's RecyclerView holder along with position and
 * view.
 */
package com.belvalix.bean.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
