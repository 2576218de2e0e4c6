/*
 * Connects MainActivity's tab-bar views to its fields and routes clicks from four tab containers
 * to onViewClicked. The constructor looks up nine icon and label views, then attaches a debouncing
 * click listener to each of the four containers, passing the clicked view so the activity can tell
 * the tabs apart. The containers are kept in fields only so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once per binding.
 */
package com.belvalix.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard that rejects a second unbind.
   */
  private MainActivity target;

  private View llMainView;

  private View llMessageView;

  private View llReleaseView;

  private View llMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root view, the search starts at the window's decor view, so any view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the string names the field in that error.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.parent_img_main, "field 'imgMain'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.parent_tv_main, "field 'tvMain'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.parent_img_message, "field 'imgMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.parent_tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.parent_tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.parent_img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.parent_tv_my, "field 'tvMy'", TextView.class);
    target.imgRelease = Utils.findRequiredViewAsType(source, R.id.parent_img_release, "field 'imgRelease'", ImageView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.parent_tv_release, "field 'tvRelease'", TextView.class);
    // All four containers call the same onViewClicked, so the activity must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.parent_ll_main, "method 'onViewClicked'");
    llMainView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, which stops a double tap from triggering the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ll_message, "method 'onViewClicked'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ll_release, "method 'onViewClicked'");
    llReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ll_my, "method 'onViewClicked'");
    llMyView = view;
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
    MainActivity target = this.target;
    // Clearing target first makes any later call fail here instead of writing nulls into an
    // activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMain = null;
    target.tvMain = null;
    target.imgMessage = null;
    target.tvMessage = null;
    target.tvMessageNum = null;
    target.imgMy = null;
    target.tvMy = null;
    target.imgRelease = null;
    target.tvRelease = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the
    // container views no longer keep it reachable.
    llMainView.setOnClickListener(null);
    llMainView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llReleaseView.setOnClickListener(null);
    llReleaseView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
  }
}
