/*
 * Finds the list view with id wish_lv_all in the given root view, stores it in the fragment's
 * lvAll field, and sets that field back to null on unbind.
 */
package com.belvalix.bean.view.fragment.wish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class WishAllFragment_ViewBinding implements Unbinder {
  private WishAllFragment target;

  @UiThread
  public WishAllFragment_ViewBinding(WishAllFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a PullToRefreshListView; the string names
    // the field in that error.
    target.lvAll = Utils.findRequiredViewAsType(source, R.id.wish_lv_all, "field 'lvAll'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishAllFragment target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAll = null;
  }
}
