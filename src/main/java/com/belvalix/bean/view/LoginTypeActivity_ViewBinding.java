/*
 * Connects the two login buttons in LoginTypeActivity's layout to its onViewClicked through
 * debouncing click listeners, and keeps the views so unbind can detach them. The one-argument
 * constructor searches the window's decor view. unbind works once; a second call throws.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

/**
 * 描述： 登录方式选择界面的视图绑定
 */
public class LoginTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null as the sign that bindings are already gone.
   */
  private LoginTypeActivity target;

  private View oneClickLoginView;
  private View shortMessageLoginView;

  @UiThread
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.login_type_tv_one_click_login, "method 'onViewClicked'");
    oneClickLoginView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_tv_short_message_login, "method 'onViewClicked'");
    shortMessageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching an activity that has already been released.
    oneClickLoginView.setOnClickListener(null);
    oneClickLoginView = null;
    shortMessageLoginView.setOnClickListener(null);
    shortMessageLoginView = null;
  }
}
