/*
 * ButterKnife binding that finds the BridgeWebView by id in the activity's decor view and stores
 * it in kyWebView; unbind clears that field once and throws if called again.
 */
package com.belvalix.bean.view;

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
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoFunctionActivity_ViewBinding(NoFunctionActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a BridgeWebView.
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
