/*
 * Connects the adapter's ten annotated view fields to views in a row layout; ButterKnife.bind
 * locates this class by the target class's name. The constructor looks up each ID in source and
 * casts it to the field's type. unbind clears the fields and drops the target, so the binding can
 * be cleared only once.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;
import com.belvalix.bean.myview.countdownview.CountdownView;

public class YanPinMomentsAdapter_ViewBinding implements Unbinder {
  private YanPinMomentsAdapter target;

  @UiThread
  public YanPinMomentsAdapter_ViewBinding(YanPinMomentsAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given type; the quoted string names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_content, "field 'tvContent'", TextView.class);
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_time, "field 'tvTime'", CountdownView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_refresh, "field 'tvRefresh'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_zan, "field 'tvZan'", TextView.class);
    target.tvDetailsLink = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_tv_set_up_details_link, "field 'tvDetailsLink'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_moments_ll_zan, "field 'llZan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanPinMomentsAdapter target = this.target;
    // A second unbind finds target null and fails here rather than clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the binding never holds the adapter
    // after unbinding.
    this.target = null;

    target.tvContent = null;
    target.gvsPhoto = null;
    target.tvDelete = null;
    target.tvTime = null;
    target.tvRefresh = null;
    target.llRefresh = null;
    target.imgZan = null;
    target.tvZan = null;
    target.tvDetailsLink = null;
    target.llZan = null;
  }
}
