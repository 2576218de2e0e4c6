/*
 * Connects a HoldHandsRecordsAdapter to one row view. The constructor finds each of the thirteen
 * required child views by id, checks its type and stores it in the adapter's matching field.
 * unbind drops the adapter reference and nulls those same fields. Because the fields live on the
 * adapter, each new binding overwrites the views set by the one before.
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
import com.belvalix.bean.common.RoundRectImageView;

public class HoldHandsRecordsAdapter_ViewBinding implements Unbinder {
  /**
   * unbind clears this reference, and null marks the binding as already released.
   */
  private HoldHandsRecordsAdapter target;

  @UiThread
  public HoldHandsRecordsAdapter_ViewBinding(HoldHandsRecordsAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the row layout must contain every one of these ids.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_ll_info, "field 'llInfo'", LinearLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_img_photo, "field 'imgPhoto'", RoundRectImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_time, "field 'tvTime'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_age, "field 'tvAge'", TextView.class);
    target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_habitation, "field 'tvHabitation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_education, "field 'tvEducation'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_phone, "field 'tvPhone'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_wechat, "field 'tvWechat'", TextView.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_ll_qq, "field 'llQQ'", LinearLayout.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.item_hold_hands_records_tv_qq, "field 'tvQQ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldHandsRecordsAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated call fails the check above
    // instead of nulling the fields again.
    this.target = null;

    // Nulls the same thirteen fields the constructor set, so the row views can be collected; the
    // adapter fields then stay null until the next bind.
    target.llInfo = null;
    target.imgPhoto = null;
    target.tvTime = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvHabitation = null;
    target.tvEducation = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.llWechat = null;
    target.tvWechat = null;
    target.llQQ = null;
    target.tvQQ = null;
  }
}
