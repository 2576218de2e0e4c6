/*
 * Connects PrivacyManagementActivity to its layout: the constructor looks up the tab layout and
 * the pager into the activity's fields and routes the back icon's clicks to onViewClicked, which
 * takes no view argument. unbind clears both fields and the listener, and throws if called a
 * second time.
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

public class PrivacyManagementActivity_ViewBinding implements Unbinder {
  private PrivacyManagementActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view7f080a17;

  @UiThread
  public PrivacyManagementActivity_ViewBinding(PrivacyManagementActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyManagementActivity_ViewBinding(final PrivacyManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when an id is absent or the view is of another type, so the layout must provide both
    // views.
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.privacy_management_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.privacyManagementVp = Utils.findRequiredViewAsType(source, R.id.privacy_management_vp, "field 'privacyManagementVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.privacy_management_img_back, "method 'onViewClicked'");
    view7f080a17 = view;
    // Repeated quick taps are filtered, so finish is not requested twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.xTabLayout = null;
    target.privacyManagementVp = null;

    view7f080a17.setOnClickListener(null);
    view7f080a17 = null;
  }
}
