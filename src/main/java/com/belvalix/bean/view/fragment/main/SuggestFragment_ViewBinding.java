/*
 * Looks up five views by id in a SuggestFragment's inflated layout and assigns them to its
 * package-visible fields. unbind sets those fields back to null. No listeners are attached here,
 * so unbinding only clears the references. A second unbind call throws because the target is
 * cleared on the first.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuggestFragment_ViewBinding implements Unbinder {
  private SuggestFragment target;

  @UiThread
  public SuggestFragment_ViewBinding(SuggestFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the error
    // message names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAnotherBatch = Utils.findRequiredViewAsType(source, R.id.recommend_tv_another_batch, "field 'tvAnotherBatch'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.recommend_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.recommend_tv_setting, "field 'tvSetting'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SuggestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind fail fast instead of silently clearing the
    // fields again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvAnotherBatch = null;
    target.tvEmpty = null;
    target.tvSetting = null;
  }
}
