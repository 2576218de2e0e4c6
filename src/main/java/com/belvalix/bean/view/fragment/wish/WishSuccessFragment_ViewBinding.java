/*
 * Finds the list view with id wish_lv_success in the given root view, stores it in the fragment's
 * lvSuccess field, and sets that field back to null on unbind.
 */
package com.belvalix.bean.view.fragment.wish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class WishSuccessFragment_ViewBinding implements Unbinder {
  private WishSuccessFragment target;

  @UiThread
  public WishSuccessFragment_ViewBinding(WishSuccessFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the string names the field in that
    // error message.
    target.lvSuccess = Utils.findRequiredViewAsType(source, R.id.wish_lv_success, "field 'lvSuccess'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishSuccessFragment target = this.target;
    // Unbinding is one-shot: target is cleared first, so any second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSuccess = null;
  }
}
