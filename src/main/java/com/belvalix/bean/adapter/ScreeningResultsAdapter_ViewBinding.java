/*
 * Attaches each of ScreeningResultsAdapter's twenty view fields to the view with the matching id
 * inside a given row view, and detaches them all on unbind. Every lookup is required: a missing
 * id, or a view of another type, makes findRequiredViewAsType throw, so the layout and the field
 * types must stay in step. Because the adapter's setDate rebinds on every row, later bindings
 * overwrite the fields set by earlier ones.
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

public class ScreeningResultsAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; afterwards, null marks this binding as
   * released.
   */
  private ScreeningResultsAdapter target;

  @UiThread
  public ScreeningResultsAdapter_ViewBinding(ScreeningResultsAdapter target, View source) {
    this.target = target;

    // The quoted third argument only names the field in the exception text when the lookup fails.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_screening_results_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_attention, "field 'tvAttention'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_screening_results_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_screening_results_img_king, "field 'imgKing'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_height, "field 'tvHeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_education, "field 'tvEducation'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_position, "field 'tvPosition'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_income, "field 'tvIncome'", TextView.class);
    // The grid is looked up as GridViewForScrollView, so the layout must use that class or a
    // subclass at this id.
    target.gvsPhoto = Utils.findRequiredViewAsType(source, R.id.item_screening_results_gvs_photo, "field 'gvsPhoto'", GridViewForScrollView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_screening_results_img_chat, "field 'imgChat'", ImageView.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.item_screening_results_ll_chat, "field 'llChat'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.item_screening_results_img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.item_screening_results_ll_zan, "field 'llZan'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_screening_results_ll, "field 'll'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_reason, "field 'tvReason'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_screening_results_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreeningResultsAdapter target = this.target;
    // The local copy lets target be nulled before the fields are cleared, and a second unbind sees
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the adapter's references to this row's views; the order of these
    // assignments has no effect.
    target.cimgHead = null;
    target.tvAttention = null;
    target.imgGrade = null;
    target.imgKing = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvConstellation = null;
    target.tvEducation = null;
    target.tvPosition = null;
    target.tvIncome = null;
    target.gvsPhoto = null;
    target.imgChat = null;
    target.llChat = null;
    target.imgZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.ll = null;
    target.tvReason = null;
    target.tvContent = null;
  }
}
