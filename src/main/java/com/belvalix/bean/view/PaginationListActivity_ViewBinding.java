/*
 * Binds PaginationListActivity's pLvResult field to the view with id pagination_list_plv_result
 * and clears it on unbind. The one-argument constructor searches the activity's window decor view,
 * so the layout must already be set. A missing or wrongly typed view fails at bind time.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class PaginationListActivity_ViewBinding implements Unbinder {
  private PaginationListActivity target;

  @UiThread
  public PaginationListActivity_ViewBinding(PaginationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaginationListActivity_ViewBinding(PaginationListActivity target, View source) {
    this.target = target;

    target.pLvResult = Utils.findRequiredViewAsType(source, R.id.pagination_list_plv_result, "field 'pLvResult'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaginationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.pLvResult = null;
  }
}
