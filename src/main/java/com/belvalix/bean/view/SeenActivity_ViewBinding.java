/*
 * Binds SeenActivity's tab layout and view pager from a root view and sends clicks on the back
 * image to onViewClicked; unbind later undoes each of these steps.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class SeenActivity_ViewBinding implements Unbinder {
  private SeenActivity target;

  private View seenImgBack;

  @UiThread
  public SeenActivity_ViewBinding(SeenActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeenActivity_ViewBinding(final SeenActivity target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.seen_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.seenVp = Utils.findRequiredViewAsType(source, R.id.seen_vp, "field 'seenVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.seen_img_back, "method 'onViewClicked'");
    seenImgBack = view;
    // The debouncing listener lets ButterKnife filter rapid repeated taps before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeenActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.seenVp = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // anonymous listener that captures target.
    seenImgBack.setOnClickListener(null);
    seenImgBack = null;
  }
}
