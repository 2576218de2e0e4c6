/*
 * Connects RecommendActivity's list and batch-button fields to their views by id when constructed,
 * and sets both back to null on unbind.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Without an explicit source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source or the view found is not of the
    // expected type.
    target.recommendLvPerfect = Utils.findRequiredViewAsType(source, R.id.recommend_lv_perfect, "field 'recommendLvPerfect'", PullToRefreshListView.class);
    target.tvAnotherBatch = Utils.findRequiredViewAsType(source, R.id.recommend_tv_another_batch, "field 'tvAnotherBatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // Unbinding is allowed only once: the target reference is cleared first, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendLvPerfect = null;
    target.tvAnotherBatch = null;
  }
}
