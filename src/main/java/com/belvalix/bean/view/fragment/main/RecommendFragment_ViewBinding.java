/*
 * ButterKnife binding for RecommendFragment: the constructor finds five required views by id (a
 * SmartRefreshLayout, a RecyclerView and three TextViews) and assigns them to the fragment's
 * fields. No click listeners are set here. unbind nulls all five fields and the target, and throws
 * IllegalStateException if called again.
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

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAnotherBatch = Utils.findRequiredViewAsType(source, R.id.recommend_tv_another_batch, "field 'tvAnotherBatch'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.recommend_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.recommend_tv_setting, "field 'tvSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvAnotherBatch = null;
    target.tvEmpty = null;
    target.tvSetting = null;
  }
}
