/*
 * Connects the fragment's view fields to views in its inflated layout, routes clicks on the screen
 * icon to onViewClicked, and undoes all of this in unbind.
 */
package com.belvalix.bean.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class ParentMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null target is how a second unbind is
   * detected.
   */
  private ParentMainFragment target;

  /**
   * Screen icon kept here so unbind can still remove its click listener after the fragment's
   * fields are cleared.
   */
  private View imgScreenView;

  @UiThread
  public ParentMainFragment_ViewBinding(final ParentMainFragment target, View source) {
    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.parent_main_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.parentMainVp = Utils.findRequiredViewAsType(source, R.id.parent_main_vp, "field 'parentMainVp'", ViewPager.class);
    View view;
    // One lookup serves both the imgScreen field and the click source; the description names both
    // uses, so a missing view is reported for both together.
    view = Utils.findRequiredView(source, R.id.parent_main_img_screen, "field 'imgScreen' and method 'onViewClicked'");
    target.imgScreen = Utils.castView(view, R.id.parent_main_img_screen, "field 'imgScreen'", ImageView.class);
    imgScreenView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap opens
    // ConditionScreenActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.parent_main_img_bg, "field 'imgBg'", ImageView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.parent_main_view_bg, "field 'viewBg'");
    target.llBg = Utils.findRequiredViewAsType(source, R.id.parent_main_ll_bg, "field 'llBg'", LinearLayout.class);
    target.vBar = Utils.findRequiredView(source, R.id.parent_main_v_bar, "field 'vBar'");
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.parent_main_ll_navigation, "field 'llNavigation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMainFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.parentMainVp = null;
    target.imgScreen = null;
    target.imgBg = null;
    target.viewBg = null;
    target.llBg = null;
    target.vBar = null;
    target.llNavigation = null;

    // Removing the listener releases the fragment reference that the anonymous listener holds
    // through the captured target.
    imgScreenView.setOnClickListener(null);
    imgScreenView = null;
  }
}
