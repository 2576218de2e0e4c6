/*
 * Binds HoldHandsRecordsActivity's tab layout and pager fields and wires its back icon to the
 * no-argument onViewClicked through a debouncing listener. unbind may run only once: it nulls both
 * fields and removes the back icon's listener.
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

public class HoldHandsRecordsActivity_ViewBinding implements Unbinder {
  private HoldHandsRecordsActivity target;

  private View view943;

  @UiThread
  public HoldHandsRecordsActivity_ViewBinding(HoldHandsRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldHandsRecordsActivity_ViewBinding(final HoldHandsRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.hold_hands_records_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.holdHandsRecordsVp = Utils.findRequiredViewAsType(source, R.id.hold_hands_records_vp, "field 'holdHandsRecordsVp'", ViewPager.class);
    // The back icon has no field; view943 keeps it only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.hold_hands_records_img_back, "method 'onViewClicked'");
    view943 = view;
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
    HoldHandsRecordsActivity target = this.target;
    // target is cleared next, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.holdHandsRecordsVp = null;

    view943.setOnClickListener(null);
    view943 = null;
  }
}
