/*
 * Binds the parent fragment's tab strip, pager and publish image from the inflated layout, and
 * routes clicks on the image to onViewClicked. unbind clears those references and the click
 * listener, and throws if it is called a second time.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class ParentReleaseFragment_ViewBinding implements Unbinder {
  private ParentReleaseFragment target;

  /**
   * Holds the publish image view so that unbind can detach its click listener.
   */
  private View view7f080975;

  @UiThread
  public ParentReleaseFragment_ViewBinding(final ParentReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.parent_release_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.parentReleaseVp = Utils.findRequiredViewAsType(source, R.id.parent_release_vp, "field 'parentReleaseVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.parent_release_img_public, "field 'imgPublic' and method 'onViewClicked'");
    target.imgPublic = Utils.castView(view, R.id.parent_release_img_public, "field 'imgPublic'", ImageView.class);
    view7f080975 = view;
    // Butter Knife's debouncing listener ignores a click arriving before the previous one's post
    // has run, so a fast double tap triggers a single action.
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
    ParentReleaseFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.parentReleaseVp = null;
    target.imgPublic = null;

    view7f080975.setOnClickListener(null);
    view7f080975 = null;
  }
}
