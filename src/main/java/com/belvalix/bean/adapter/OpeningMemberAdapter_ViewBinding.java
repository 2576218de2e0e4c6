/*
 * Connects an OpeningMemberAdapter's seven view fields to the views inside one row and clears them
 * again on unbind. Each lookup is by id under source and checks the view's type. After unbind the
 * binding cannot be used again.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class OpeningMemberAdapter_ViewBinding implements Unbinder {
  private OpeningMemberAdapter target;

  @UiThread
  public OpeningMemberAdapter_ViewBinding(OpeningMemberAdapter target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view is not a TextView, so
    // item_opening_member must define all seven ids.
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_times, "field 'tvTimes'", TextView.class);
    target.tvPresentPrice = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_present_price, "field 'tvPresentPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_open, "field 'tvOpen'", TextView.class);
    target.tvFaceValue = Utils.findRequiredViewAsType(source, R.id.item_opening_member_tv_face_value, "field 'tvFaceValue'", TextView.class);
    // The face-value container is looked up as a LinearLayout, so the layout must declare it with
    // that type or a subclass.
    target.llFaceValue = Utils.findRequiredViewAsType(source, R.id.item_opening_member_ll_face_value, "field 'llFaceValue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningMemberAdapter target = this.target;
    // Guards against a second unbind: target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the adapter no longer holds views from this row.
    target.tvTimes = null;
    target.tvPresentPrice = null;
    target.tvOriginalPrice = null;
    target.tvDiscount = null;
    target.tvOpen = null;
    target.tvFaceValue = null;
    target.llFaceValue = null;
  }
}
