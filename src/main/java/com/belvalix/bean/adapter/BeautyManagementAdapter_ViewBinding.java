/*
 * Connects a BeautyManagementAdapter to one row's date text and nested list, and clears those
 * fields on unbind. A missing id or wrong view type makes the constructor throw. A second unbind
 * throws IllegalStateException.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class BeautyManagementAdapter_ViewBinding implements Unbinder {
  private BeautyManagementAdapter target;

  @UiThread
  public BeautyManagementAdapter_ViewBinding(BeautyManagementAdapter target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_beauty_management_tv_date, "field 'tvDate'", TextView.class);
    target.lvsPublic = Utils.findRequiredViewAsType(source, R.id.item_beauty_management_lvs_public, "field 'lvsPublic'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyManagementAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind fail the check above.
    this.target = null;

    target.tvDate = null;
    target.lvsPublic = null;
  }
}
