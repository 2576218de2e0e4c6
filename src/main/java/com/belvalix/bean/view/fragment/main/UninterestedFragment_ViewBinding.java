/*
 * Finds the PullToRefreshListView in an UninterestedFragment's inflated layout and assigns it to
 * lvUninterested, which initView then uses. unbind sets the field back to null. Calling unbind a
 * second time throws, because the target reference was cleared on the first call.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class UninterestedFragment_ViewBinding implements Unbinder {
  private UninterestedFragment target;

  @UiThread
  public UninterestedFragment_ViewBinding(UninterestedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PullToRefreshListView.
    target.lvUninterested = Utils.findRequiredViewAsType(source, R.id.uninterested_lv_uninterested, "field 'lvUninterested'", PullToRefreshListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UninterestedFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvUninterested = null;
  }
}
