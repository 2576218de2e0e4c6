/*
 * Connects HoldHandsRecordsFragment's two view fields to views in its inflated layout. The
 * constructor looks up each id in source and casts it to the field's type, failing if the view is
 * missing, and unbind sets both fields back to null.
 */
package com.belvalix.bean.view.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class HoldHandsRecordsFragment_ViewBinding implements Unbinder {
  private HoldHandsRecordsFragment target;

  @UiThread
  public HoldHandsRecordsFragment_ViewBinding(HoldHandsRecordsFragment target, View source) {
    this.target = target;

    target.plvHoldHandsRecords = Utils
        .findRequiredViewAsType(source, R.id.hold_hands_records_plv, "field 'plvHoldHandsRecords'",
            PullToRefreshListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.hold_hands_records_tv_empty,
        "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldHandsRecordsFragment target = this.target;
    // Unbinding works once: target is cleared, so a repeat call fails here instead of running
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.plvHoldHandsRecords = null;
    target.tvEmpty = null;
  }
}
