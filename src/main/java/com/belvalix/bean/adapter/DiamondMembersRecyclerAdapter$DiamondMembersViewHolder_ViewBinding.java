/*
 * Wires the item views of one diamond-member list row into the holder's fields and clears them
 * again. ButterKnife.bind in the holder's constructor creates this binding, which looks up each
 * view id in the row and casts the view to the field's type. unbind later nulls the same fields
 * and marks the binding as spent, so each instance is built once and unbound at most once.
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

public class DiamondMembersRecyclerAdapter$DiamondMembersViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private DiamondMembersRecyclerAdapter.DiamondMembersViewHolder target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is absent from the row
   * layout or the view is not of the requested class. The quoted field name only appears in that
   * error message. A new view field on the holder needs both a lookup here and a matching null
   * assignment in unbind.
   */
  @UiThread
  public DiamondMembersRecyclerAdapter$DiamondMembersViewHolder_ViewBinding(
      DiamondMembersRecyclerAdapter.DiamondMembersViewHolder target, View source) {
    this.target = target;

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
    target.tflBasic = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tfl_basic, "field 'tflBasic'", TagFlowLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_tv_follow, "field 'tvFollow'", TextView.class);
    target.imgFollow = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_img_follow, "field 'imgFollow'", ImageView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_extremely_like, "field 'llLike'", LinearLayout.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_start, "field 'llStart'", LinearLayout.class);
    target.llBasic = Utils.findRequiredViewAsType(source, R.id.item_diamond_members_ll_basic, "field 'llBasic'", LinearLayout.class);
  }

  /**
   * Releases the holder's view references so the row views can no longer be reached through it.
   * The binding's own field is cleared before the holder fields, so a second call finds null and
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy because the field itself is cleared just below.
    DiamondMembersRecyclerAdapter.DiamondMembersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, in the same order, all 22 of them.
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
    target.tvFollow = null;
    target.imgFollow = null;
    target.llLike = null;
    target.llStart = null;
    target.llBasic = null;
  }
}
