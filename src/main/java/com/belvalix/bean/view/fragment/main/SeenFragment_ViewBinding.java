/*
 * Connects SeenFragment's lvSeen field to the seen_lv_seen view in the inflated layout, failing at
 * bind time if it is missing, and nulls the field again on unbind.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class SeenFragment_ViewBinding implements Unbinder {
  private SeenFragment target;

  @UiThread
  public SeenFragment_ViewBinding(SeenFragment target, View source) {
    this.target = target;

    target.lvSeen = Utils.findRequiredViewAsType(source, R.id.seen_lv_seen, "field 'lvSeen'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeenFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSeen = null;
  }
}
