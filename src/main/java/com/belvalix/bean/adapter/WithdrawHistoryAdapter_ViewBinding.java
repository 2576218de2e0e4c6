/*
 * Links a WithdrawHistoryAdapter to the time and price text views of one row view. The views are
 * looked up by id with a type check, and unbind nulls the fields once.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class WithdrawHistoryAdapter_ViewBinding implements Unbinder {
  private WithdrawHistoryAdapter target;

  @UiThread
  public WithdrawHistoryAdapter_ViewBinding(WithdrawHistoryAdapter target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.withdraw_history_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.withdraw_history_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHistoryAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference here is what makes a second unbind call fail the null check.
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;
  }
}
