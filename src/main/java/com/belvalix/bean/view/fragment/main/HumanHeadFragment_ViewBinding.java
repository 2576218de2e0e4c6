/*
 * Binds the human head fragment's empty-state text and its pull-to-refresh list, and routes clicks
 * on a setting view to the fragment's no-argument onViewClicked(). unbind() clears both fields and
 * that listener, and throws if called twice.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.belvalix.bean.R;

public class HumanHeadFragment_ViewBinding implements Unbinder {
  private HumanHeadFragment target;

  private View settingClick;

  @UiThread
  public HumanHeadFragment_ViewBinding(HumanHeadFragment target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.human_head_tv_empty, "field 'tvEmpty'", TextView.class);
    target.humanHeadRv = Utils.findRequiredViewAsType(source, R.id.human_head_rv, "field 'humanHeadRv'", PullToRefreshRecyclerView.class);
    // The setting view has no fragment field, so settingClick is its only reference, kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.human_head_tv_setting, "method 'onViewClicked'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the home page binding, no view is passed, so the fragment cannot tell which view
        // fired and has this one click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanHeadFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.humanHeadRv = null;

    settingClick.setOnClickListener(null);
    settingClick = null;
  }
}
