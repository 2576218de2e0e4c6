/*
 * Connects ScreeningResultsActivity to its list view: the constructor finds the view with id
 * screening_results_lv_result in the given root, the window's decor view by default, and stores it
 * in lvResult. unbind clears that field and drops the activity reference.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class ScreeningResultsActivity_ViewBinding implements Unbinder {
  private ScreeningResultsActivity target;

  @UiThread
  public ScreeningResultsActivity_ViewBinding(ScreeningResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreeningResultsActivity_ViewBinding(ScreeningResultsActivity target, View source) {
    this.target = target;

    target.lvResult = Utils.findRequiredViewAsType(source, R.id.screening_results_lv_result, "field 'lvResult'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningResultsActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvResult = null;
  }
}
