/*
 * Fills ThumbsUpFragment's list field from the source view by its id, failing in
 * findRequiredViewAsType if that view is missing or has another type. unbind clears the field
 * again.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class ThumbsUpFragment_ViewBinding implements Unbinder {
  private ThumbsUpFragment target;

  @UiThread
  public ThumbsUpFragment_ViewBinding(ThumbsUpFragment target, View source) {
    this.target = target;

    target.lvThumbsFabulous = Utils.findRequiredViewAsType(source, R.id.thumbs_up_lv_thumbs_fabulous, "field 'lvThumbsFabulous'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbsUpFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvThumbsFabulous = null;
  }
}
