/*
 * Connects the two login entries in LoginSelectActivity's layout to its onViewClicked handler
 * through debounced click listeners, and detaches them again on unbind.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class LoginSelectActivity_ViewBinding implements Unbinder {
  private LoginSelectActivity target;

  private View view7f080643;

  private View view7f080644;

  @UiThread
  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    // Searches from the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from source, and the description names the method that needs the
    // view.
    view = Utils.findRequiredView(source, R.id.login_select_tv_one_click, "method 'onViewClicked'");
    view7f080643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_select_tv_short_message, "method 'onViewClicked'");
    view7f080644 = view;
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
    // A second unbind fails here rather than dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops their reference to the activity, so the views no longer hold
    // it.
    view7f080643.setOnClickListener(null);
    view7f080643 = null;
    view7f080644.setOnClickListener(null);
    view7f080644 = null;
  }
}
