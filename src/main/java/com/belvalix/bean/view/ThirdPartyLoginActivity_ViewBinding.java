/*
 * Connects the three login buttons found under a root view to
 * ThirdPartyLoginActivity.onViewClicked through debouncing click listeners, and keeps the views so
 * unbind can detach them. unbind clears the target, listeners and views, and may only be called
 * once.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ThirdPartyLoginActivity_ViewBinding implements Unbinder {
  private ThirdPartyLoginActivity target;
  private View viewSmsLogin;
  private View viewQQLogin;
  private View viewWeChatLogin;

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(ThirdPartyLoginActivity target) {
    // Uses the window's decor view as the root, so the buttons must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyLoginActivity_ViewBinding(final ThirdPartyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so each button id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.third_party_login_tv_sms, "method 'onViewClicked'");
    viewSmsLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_party_login_img_QQ_login, "method 'onViewClicked'");
    viewQQLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_party_login_img_weChat_login, "method 'onViewClicked'");
    viewWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes each listener before dropping the view so the views no longer call the activity.
    viewSmsLogin.setOnClickListener(null);
    viewSmsLogin = null;
    viewQQLogin.setOnClickListener(null);
    viewQQLogin = null;
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
  }
}
