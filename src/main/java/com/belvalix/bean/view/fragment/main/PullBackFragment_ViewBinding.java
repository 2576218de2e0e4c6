/*
 * ButterKnife binding for PullBackFragment: the constructor finds the required list view by id and
 * stores it in lvPullBlack, and unbind sets that field and the target to null, so a second unbind
 * throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class PullBackFragment_ViewBinding implements Unbinder {
  private PullBackFragment target;

  @UiThread
  public PullBackFragment_ViewBinding(PullBackFragment target, View source) {
    this.target = target;

    target.lvPullBlack = Utils.findRequiredViewAsType(source, R.id.pull_black_lv_pull_black, "field 'lvPullBlack'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPullBlack = null;
  }
}
