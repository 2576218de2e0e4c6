/*
 * Callback that receives a clicked item's position together with its view.
 */
package com.belvalix.bean.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View view);

}
