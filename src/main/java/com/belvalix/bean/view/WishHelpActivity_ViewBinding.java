/*
 * Binds WishHelpActivity's view fields and click handlers to views found under a root view, and
 * clears them again on unbind. The constructor looks up six typed views and stores them in the
 * target's fields. It then finds three clickable views and gives each a debouncing listener that
 * forwards to target.onViewClicked with the clicked view. Each clickable view is kept in a field
 * so unbind can detach its listener. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;

public class WishHelpActivity_ViewBinding implements Unbinder {
  private WishHelpActivity target;

  private View view7f080d6b;

  private View view7f080d73;

  private View view7f080d74;

  @UiThread
  public WishHelpActivity_ViewBinding(WishHelpActivity target) {
    // Uses the activity's window decor view as the search root, so the activity's layout must be
    // set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishHelpActivity_ViewBinding(final WishHelpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.psvContent = Utils.findRequiredViewAsType(source, R.id.wish_help_psv_content, "field 'psvContent'", PullToRefreshScrollView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.wish_help_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.wish_help_tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.wish_help_tv_beans_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.wish_help_tv_beans_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvLeftover = Utils.findRequiredViewAsType(source, R.id.wish_help_tv_beans_leftover, "field 'tvLeftover'", TextView.class);
    // The same local variable is reused for each clickable view, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.wish_help_img_boost, "method 'onViewClicked'");
    view7f080d6b = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, and the clicked
    // view is passed on so the single handler knows which of the three views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_help_tv_get, "method 'onViewClicked'");
    view7f080d73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_help_tv_get_beans, "method 'onViewClicked'");
    view7f080d74 = view;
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
    WishHelpActivity target = this.target;
    // A second unbind finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvContent = null;
    target.imgPhoto = null;
    target.tvPeopleNum = null;
    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.tvLeftover = null;

    // Each anonymous listener holds the final target, so removing the listeners stops these views
    // from keeping the activity reachable after unbind.
    view7f080d6b.setOnClickListener(null);
    view7f080d6b = null;
    view7f080d73.setOnClickListener(null);
    view7f080d73 = null;
    view7f080d74.setOnClickListener(null);
    view7f080d74 = null;
  }
}
