/*
 * Finds the fragment's pull-to-refresh list in the inflated layout by id and assigns it to the
 * fragment; unbind clears that field. Calling unbind a second time throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    target.lvNearby = Utils.findRequiredViewAsType(source, R.id.nearby_lv_nearby, "field 'lvNearby'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNearby = null;
  }
}
