/*
 * Connects PsychologyAdapter's @BindView fields to views. The constructor looks up each id in the
 * given row view and stores the result on the target, and unbind releases them. Each
 * ButterKnife.bind(this, view) call in PsychologyAdapter.setDate creates one of these.
 */
package com.belvalix.bean.psychology.adapter;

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

public class PsychologyAdapter_ViewBinding implements Unbinder {
  private PsychologyAdapter target;

  @UiThread
  public PsychologyAdapter_ViewBinding(PsychologyAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view is not of the
    // given class; the quoted field name only labels that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_name, "field 'tvName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.item_family_education_img_gender, "field 'imgGender'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_school, "field 'tvSchool'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_city, "field 'tvCity'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_age, "field 'tvAge'", TextView.class);
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll_connect, "field 'llConnect'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll_attention, "field 'llAttention'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_family_education_ll, "field 'll'", LinearLayout.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_major, "field 'tvMajor'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_education, "field 'tvEducation'", TextView.class);
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_family_education_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvIntelligence = Utils.findRequiredViewAsType(source, R.id.item_family_education_tv_intelligence, "field 'tvIntelligence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can succeed once. The target is copied to a local and the field is cleared before the
    // views are nulled, so a second call hits the null check and throws.
    PsychologyAdapter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field set in the constructor is cleared, so the adapter holds no views after
    // unbinding.
    target.tvName = null;
    target.imgGender = null;
    target.tvSchool = null;
    target.tvCity = null;
    target.tvAge = null;
    target.llConnect = null;
    target.llAttention = null;
    target.ll = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.cimgHead = null;
    target.tvIntelligence = null;
  }
}
