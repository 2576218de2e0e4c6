/*
 * Binds the follow list of a FollowFragment's layout to its lvFollow field, failing through Utils
 * if the id is missing or the view is not a PullToRefreshListView; unbind clears the field and may
 * be called only once.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.lvFollow = Utils.findRequiredViewAsType(source, R.id.follow_lv_follow, "field 'lvFollow'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFollow = null;
  }
}
