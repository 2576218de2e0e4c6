/*
 * Binds CommunityFragment's pull-to-refresh list and empty-state text to the views with matching
 * ids in source. unbind clears both fields again and can run only once, because it nulls target on
 * the first call.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.belvalix.bean.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.plvCommunity = Utils.findRequiredViewAsType(source, R.id.community_prv, "field 'plvCommunity'", PullToRefreshRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.community_tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A repeat unbind fails here, since the next line clears this.target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plvCommunity = null;
    target.tvEmpty = null;
  }
}
