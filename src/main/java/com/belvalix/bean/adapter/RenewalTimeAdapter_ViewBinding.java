/*
 * Connects RenewalTimeAdapter's day, price and open-button fields to the views with matching ids
 * in a given row view, and releases them again. Each lookup throws if the view is missing or has
 * another type.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class RenewalTimeAdapter_ViewBinding implements Unbinder {
  private RenewalTimeAdapter target;

  @UiThread
  public RenewalTimeAdapter_ViewBinding(RenewalTimeAdapter target, View source) {
    this.target = target;

    target.tvDays = Utils.findRequiredViewAsType(source, R.id.item_renewal_time_tv_days, "field 'tvDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_renewal_time_tv_price, "field 'tvPrice'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.item_renewal_time_tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalTimeAdapter target = this.target;
    // Because target is cleared before the fields are nulled, any repeat unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDays = null;
    target.tvPrice = null;
    target.tvOpen = null;
  }
}
