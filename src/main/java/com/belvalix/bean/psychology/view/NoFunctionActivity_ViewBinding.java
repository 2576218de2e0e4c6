/*
 * Binds NoFunctionActivity's BridgeWebView field from the window's view tree. No click listeners
 * are attached, so unbind only clears the field and throws if called again.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belvalix.bean.R;

public class NoFunctionActivity_ViewBinding implements Unbinder {
  private NoFunctionActivity target;

  @UiThread
  public NoFunctionActivity_ViewBinding(NoFunctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoFunctionActivity_ViewBinding(NoFunctionActivity target, View source) {
    this.target = target;

    // Fails with the field name in its message if the layout lacks no_function_web_view or that
    // view is not a BridgeWebView.
    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.no_function_web_view, "field 'kyWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kyWebView = null;
  }
}
