/*
 * Connects MainNearbyAdapter's view fields to the views of one inflated row and clears them again.
 * The constructor looks up each id under the given root and assigns it to the matching field.
 * unbind detaches the target and nulls every field. Each ButterKnife.bind call creates a fresh
 * instance, so the fields always follow the latest bound row.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MainNearbyAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainNearbyAdapter target;

  @UiThread
  public MainNearbyAdapter_ViewBinding(MainNearbyAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the stated class;
    // the quoted field name appears in that error.
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_attention, "field 'tvAttention'", TextView.class);
    target.imgGrade = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_img_grade, "field 'imgGrade'", ImageView.class);
    target.imgKing = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_img_king, "field 'imgKing'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_age, "field 'tvAge'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_height, "field 'tvHeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_education, "field 'tvEducation'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_position, "field 'tvPosition'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_income, "field 'tvIncome'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_tv_content, "field 'tvContent'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_main_nearby_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNearbyAdapter target = this.target;
    // Calling unbind twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the adapter lives on; using a
    // field before the next bind would throw NullPointerException.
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
    target.tvDistance = null;
    target.tvContent = null;
    target.ll = null;
  }
}
