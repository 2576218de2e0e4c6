/*
 * Wires the activity's annotated fields and click handler to views found under a root view, and
 * unbind undoes that wiring. A constructor must run before the fields are used, and unbind may run
 * only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.myview.countdownview.CountdownView;

public class UpdateRecommendActivity_ViewBinding implements Unbinder {
  private UpdateRecommendActivity target;

  /**
   * Kept so unbind can detach the click listener from the open-member view.
   */
  private View view2131233968;

  @UiThread
  public UpdateRecommendActivity_ViewBinding(UpdateRecommendActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRecommendActivity_ViewBinding(final UpdateRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that error.
    target.tvBrisk = Utils.findRequiredViewAsType(source, R.id.update_recommend_tv_brisk, "field 'tvBrisk'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.update_recommend_tv_gender, "field 'tvGender'", TextView.class);
    target.tvAccord = Utils.findRequiredViewAsType(source, R.id.update_recommend_tv_accord, "field 'tvAccord'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.update_recommend_tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.update_recommend_tv_time, "field 'tvTime'", CountdownView.class);
    target.gsvUser = Utils.findRequiredViewAsType(source, R.id.update_recommend_gsv_user, "field 'gsvUser'", GridViewForScrollView.class);
    target.psvUsers = Utils.findRequiredViewAsType(source, R.id.update_recommend_psv, "field 'psvUsers'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.update_recommend_tv_opening_member, "method 'onViewClicked'");
    view2131233968 = view;
    // The debouncing listener ignores a quick second tap, so rapid taps do not start the member
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRecommendActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrisk = null;
    target.tvGender = null;
    target.tvAccord = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.gsvUser = null;
    target.psvUsers = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    view2131233968.setOnClickListener(null);
    view2131233968 = null;
  }
}
