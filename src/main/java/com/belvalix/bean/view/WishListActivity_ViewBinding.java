/*
 * Fills WishListActivity's tab layout and view pager fields from a root view and clears them on
 * unbind. The one-argument constructor searches the window decor view, so the content view must be
 * set first. unbind nulls target on its first call, so a second call throws IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of the wrong class, naming the field
    // in the message.
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.wish_list_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.wishVp = Utils.findRequiredViewAsType(source, R.id.wish_list_vp, "field 'wishVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.wishVp = null;
  }
}
