/*
 * Binds MainFragment's list and empty-text views from the inflated layout and routes clicks on the
 * reset, ranking and city buttons to onViewClicked. unbind undoes both, so the fragment no longer
 * holds the views.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewIncreaseRanking;
  private View viewReset;
  private View viewScreen;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so the layout must keep these ids and types.
    target.mainLvLabel = Utils.findRequiredViewAsType(source, R.id.main_lv_label, "field 'mainLvLabel'", PullToRefreshListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.main_tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tv_increase_ranking, "method 'onViewClicked'");
    viewIncreaseRanking = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, on top of the @SingleClick on
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_img_screen, "method 'onViewClicked'");
    viewScreen = view;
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
    MainFragment target = this.target;
    // A second unbind throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLvLabel = null;
    target.tvEmpty = null;

    // Removing the listeners stops the views from referencing the fragment through these
    // callbacks.
    viewIncreaseRanking.setOnClickListener(null);
    viewIncreaseRanking = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
