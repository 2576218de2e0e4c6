/*
 * Binds and clears the splash container of TencentSplashActivity: the constructors find
 * R.id.splash_container in the window decor view or in the given view and store it in the
 * activity's container field, and unbind nulls that field.
 */
package com.belvalix.bean.splash;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class TencentSplashActivity_ViewBinding implements Unbinder {
  private TencentSplashActivity target;

  @UiThread
  public TencentSplashActivity_ViewBinding(TencentSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TencentSplashActivity_ViewBinding(TencentSplashActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TencentSplashActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
