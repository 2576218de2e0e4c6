/*
 * Connects a HumanHeadAdapter.HumanHeadHolder to the views of one inflated row, and later
 * disconnects them. ButterKnife.bind finds this class from the holder's class name and calls the
 * constructor. The constructor looks up each id under source and writes the view into the matching
 * holder field. unbind reverses that by nulling the same fields, so the two calls must run in that
 * order, once each.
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
import com.belvalix.bean.common.SelectableRoundedImageView;

public class HumanHeadAdapter$HumanHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HumanHeadAdapter.HumanHeadHolder target;

  @UiThread
  public HumanHeadAdapter$HumanHeadHolder_ViewBinding(HumanHeadAdapter.HumanHeadHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, naming the quoted field in the message. A row layout missing any of these
    // fourteen ids therefore fails at bind time, not on first use.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_human_head_img_photo, "field 'imgPhoto'", SelectableRoundedImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_name, "field 'tvName'", TextView.class);
    target.ImgVm = Utils.findRequiredViewAsType(source, R.id.item_human_head_img_vm, "field 'ImgVm'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_height, "field 'tvHeight'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_point, "field 'tvPoint'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_education, "field 'tvEducation'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_share, "field 'tvShare'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_chat, "field 'tvChat'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_human_head_tv_attention, "field 'tvAttention'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.item_human_head_ll_details, "field 'llDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanHeadAdapter.HumanHeadHolder target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.imgPhoto = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.tvName = null;
    target.ImgVm = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvPoint = null;
    target.tvConstellation = null;
    target.tvEducation = null;
    target.tvShare = null;
    target.tvChat = null;
    target.tvAttention = null;
    target.llDetails = null;
  }
}
