/*
 * Connects a PaginationListAdapter's three text fields and its row container to the views under a
 * given row, and clears them on unbind. Each id is resolved by a type-checked lookup.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class PaginationListAdapter_ViewBinding implements Unbinder {
  private PaginationListAdapter target;

  @UiThread
  public PaginationListAdapter_ViewBinding(PaginationListAdapter target, View source) {
    this.target = target;

    // Throws if the id is missing from item_pagination_list or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_pagination_list_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_pagination_list_tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_pagination_list_tv_date, "field 'tvDate'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.item_pagination_list_ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaginationListAdapter target = this.target;
    // unbind may run only once, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the adapter's hold on the row's views.
    target.tvName = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.llItem = null;
  }
}
