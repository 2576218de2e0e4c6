/*
 * Looks up the eleven views of an item_my_attention row, stores them in MyAttentionAdapter's
 * fields, and on unbind nulls those fields and drops the adapter reference.
 * MyAttentionAdapter.setDate creates a new instance on every row bind, so the fields follow
 * whichever row was bound last.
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

public class MyAttentionAdapter_ViewBinding implements Unbinder {
  private MyAttentionAdapter target;

  @UiThread
  public MyAttentionAdapter_ViewBinding(MyAttentionAdapter target, View source) {
    this.target = target;

    // Every listed view is required, the school and major views included; a missing id or a
    // different view class throws at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_name, "field 'tvName'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.item_my_attention_img_gender, "field 'imgGender'", ImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_major, "field 'tvMajor'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_education, "field 'tvEducation'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_attention, "field 'tvAttention'", TextView.class);
    target.itemMyAttentionLl = Utils.findRequiredViewAsType(source, R.id.item_my_attention_ll, "field 'itemMyAttentionLl'", LinearLayout.class);
    target.cimgHead = Utils.findRequiredViewAsType(source, R.id.item_my_attention_cimg_head, "field 'cimgHead'", CircleImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_city, "field 'tvCity'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_age, "field 'tvAge'", TextView.class);
    target.tvIntelligence = Utils.findRequiredViewAsType(source, R.id.item_my_attention_tv_intelligence, "field 'tvIntelligence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAdapter target = this.target;
    // Guards against unbinding twice; the reference is cleared before the fields, so a repeat call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, touching any of these fields before another bind throws NullPointerException.
    target.tvName = null;
    target.imgGender = null;
    target.tvSchool = null;
    target.tvMajor = null;
    target.tvEducation = null;
    target.tvAttention = null;
    target.itemMyAttentionLl = null;
    target.cimgHead = null;
    target.tvCity = null;
    target.tvAge = null;
    target.tvIntelligence = null;
  }
}
