/*
 * Connects the DiamondMembersAdapter's twenty view fields to the views of one inflated row and
 * disconnects them again. The constructor resolves each required id under source and stores the
 * view directly in the adapter's package-visible fields, and unbind nulls the same fields. Because
 * the adapter's fields are shared, a new binding made for another row overwrites the values this
 * one set.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiamondMembersAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null means this binding has already
   * been released.
   */
  private DiamondMembersAdapter target;

  /**
   * Must run on the UI thread. A missing id or a type mismatch under source throws partway through
   * and leaves the fields assigned so far in place.
   */
  @UiThread
  public DiamondMembersAdapter_ViewBinding(DiamondMembersAdapter target, View source) {
    this.target = target;

    // Each lookup passes the expected class, so the layout's view for that id must be of that
    // type; the quoted name only labels the error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_chat, "field 'imgChat'", ImageView.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_contact, "field 'imgContact'", ImageView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_gender, "field 'imgGender'", ImageView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_start, "field 'imgStart'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_age, "field 'tvAge'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_education, "field 'tvEducation'", TextView.class);
    target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_habitation, "field 'tvHabitation'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_second, "field 'tvSecond'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_point, "field 'tvPoint'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.rvCertification = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_rv_certification, "field 'rvCertification'", RecyclerView.class);
    // tflBasic is a TagFlowLayout, the flow-layout widget that DiamondMembersAdapter fills with
    // tag chips.
    target.tflBasic = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tfl_basic, "field 'tflBasic'", TagFlowLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_follow, "field 'llFollow'", LinearLayout.class);
    // llLike is bound to the extremely_like id, so its name and its id differ.
    target.llLike = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_extremely_like, "field 'llLike'", LinearLayout.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_start, "field 'llStart'", LinearLayout.class);
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_basic, "field 'llBasic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondMembersAdapter target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call hits the check above.
    this.target = null;

    // Nulling the fields stops the adapter from holding the row's views, so they must be bound
    // again before any init method touches them.
    target.imgAvatar = null;
    target.imgChat = null;
    target.imgContact = null;
    target.imgGender = null;
    target.imgStart = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvHabitation = null;
    target.tvIntroduce = null;
    target.tvSecond = null;
    target.tvPoint = null;
    target.tvMoreInfo = null;
    target.rvCertification = null;
    target.tflBasic = null;
    target.rvPhoto = null;
    target.llFollow = null;
    target.llLike = null;
    target.llStart = null;
    target.llBasic = null;
  }
}
