/*
 * Assigns the sixteen views of an item_family_education row to the matching FamilyEducationAdapter
 * fields and clears them again. The constructor finds each id in the source view, checks its class
 * and stores it. unbind copies out the target, nulls the held reference and then nulls every field
 * it set. The adapter calls ButterKnife.bind on every row it binds, so these fields are
 * overwritten each time and keep only the last bound row's views.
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

public class FamilyEducationAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeat unbind is detected.
   */
  private FamilyEducationAdapter target;

  @UiThread
  public FamilyEducationAdapter_ViewBinding(FamilyEducationAdapter target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent from the row or the view has another class, naming
    // the field in the error (e.g. field 'tvName' here). A layout change must keep all sixteen ids
    // and types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_name, "field 'tvName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.item_family_education_img_gender, "field 'imgGender'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_school, "field 'tvSchool'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_city, "field 'tvCity'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_age, "field 'tvAge'", TextView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.item_family_education_img_attention, "field 'imgAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_attention, "field 'tvAttention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll_attention, "field 'llAttention'", LinearLayout.class);
    target.imgConnect = Utils.findRequiredViewAsType(source, R.id.item_family_education_img_connect, "field 'imgConnect'", ImageView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_connect, "field 'tvConnect'", TextView.class);
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll_connect, "field 'llConnect'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll, "field 'll'", LinearLayout.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_major, "field 'tvMajor'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_education, "field 'tvEducation'", TextView.class);
    target.tvIntelligence = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_intelligence, "field 'tvIntelligence'", TextView.class);
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_family_education_cimg_head, "field 'cimgHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyEducationAdapter target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the adapter's fields hold no row views, and they must not be used again until the
    // next bind.
    target.tvName = null;
    target.imgGender = null;
    target.tvSchool = null;
    target.tvCity = null;
    target.tvAge = null;
    target.imgAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.imgConnect = null;
    target.tvConnect = null;
    target.llConnect = null;
    target.ll = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvIntelligence = null;
    target.cimgHead = null;
  }
}
