/*
 * Assigns RecommendAdapter's twenty-three view fields by id under a given root view, and nulls
 * them all on unbind. ButterKnife.bind(target, view) in RecommendAdapter.setDate finds this class
 * by name and runs its constructor. Each bind therefore overwrites the fields set for the previous
 * row. The target reference doubles as a flag: it is non-null while bound and null after unbind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to detect a second call.
   */
  private RecommendAdapter target;

  /**
   * Every id must exist in the row layout, or construction stops at the first missing one.
   */
  @UiThread
  public RecommendAdapter_ViewBinding(RecommendAdapter target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent, and checks that the view
    // has the requested class.
    target.cImgHead = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_cimg_head, "field 'cImgHead'", CircleImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_attention, "field 'tvAttention'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_king, "field 'imgKing'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_height, "field 'tvHeight'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_face, "field 'tvFace'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_id, "field 'tvId'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_education, "field 'tvEducation'", TextView.class);
    target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_habitation, "field 'tvHabitation'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_position, "field 'tvPosition'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_income, "field 'tvIncome'", TextView.class);
    // The photo grid must be the project's GridViewForScrollView; a plain GridView under this id
    // would fail the type check.
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_chat, "field 'imgChat'", ImageView.class);
    // Chat and like containers are bound even though setDate hides them, so their ids must still
    // be present in the layout.
    target.llChat = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_chat, "field 'llChat'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_zan, "field 'tvZan'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_tv_online, "field 'tvOnline'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll_zan, "field 'llZan'", LinearLayout.class);
    // Bound as the card's root click area, used for the item tap callback.
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_ll, "field 'll'", LinearLayout.class);
    // Bound for the not-interested tap, which setDate wires to the callback.
    target.imgUninterested = Utils.findRequiredViewAsType(source, R.id.item_main_recommend_img_uninterested, "field 'imgUninterested'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter target = this.target;
    // Guards against double unbinding; the message says the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws instead of repeating the work.
    this.target = null;

    // Nulling the fields releases the adapter's references to the row views; any use of them after
    // this fails until the next bind.
    target.cImgHead = null;
    target.tvAttention = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvFace = null;
    target.tvId = null;
    target.tvConstellation = null;
    target.tvEducation = null;
    target.tvHabitation = null;
    target.tvPosition = null;
    target.tvIncome = null;
    target.gvsPhoto = null;
    target.imgChat = null;
    target.llChat = null;
    target.imgZan = null;
    target.tvZan = null;
    target.tvOnline = null;
    target.llZan = null;
    target.ll = null;
    target.imgUninterested = null;
  }
}
