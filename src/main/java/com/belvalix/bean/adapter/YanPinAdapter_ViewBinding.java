/*
 * Links a YanPinAdapter to the fourteen views of one post row view. The constructor looks up each
 * required view by id inside the given row, checks that it has the expected widget type and
 * assigns it to the matching package-visible adapter field. unbind clears every one of those
 * fields and releases the adapter reference. It must be called at most once, because a binding
 * with no target throws.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.GridViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class YanPinAdapter_ViewBinding implements Unbinder {
  private YanPinAdapter target;

  @UiThread
  public YanPinAdapter_ViewBinding(YanPinAdapter target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an exception when the id is absent or the view has
    // another type. The quoted field name is used in that exception's message.
    target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_cimg_head, "field 'cImgHead'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_content, "field 'tvContent'", TextView.class);
    // The grid must be the app's own GridViewForScrollView, not a plain GridView, or the type
    // check fails.
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_time, "field 'tvTime'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_zan, "field 'tvZan'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_delete, "field 'tvDelete'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_ll_zan, "field 'llZan'", LinearLayout.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_img_king, "field 'imgKing'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_name, "field 'tvName'", TextView.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_learn_more, "field 'tvLearnMore'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_tv_browse, "field 'tvBrowse'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.item_yan_pin_rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanPinAdapter target = this.target;
    // Reaching this point with a null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the adapter from holding on to this row's views after unbinding.
    target.cImgHead = null;
    target.tvContent = null;
    target.gvsPhoto = null;
    target.tvTime = null;
    target.imgZan = null;
    target.tvZan = null;
    target.tvDelete = null;
    target.llZan = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvName = null;
    target.tvLearnMore = null;
    target.tvBrowse = null;
    target.rlHead = null;
  }
}
