/*
 * Fills the ten view fields of a StyleShowViewHolder from the row layout by id and class, and
 * nulls them again in unbind, under ButterKnife's Unbinder contract. One instance binds one holder
 * and can be unbound only once.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.belvalix.bean.R;

public class StyleShowAdapter$StyleShowViewHolder_ViewBinding implements Unbinder {
  private StyleShowAdapter.StyleShowViewHolder target;

  @UiThread
  public StyleShowAdapter$StyleShowViewHolder_ViewBinding(StyleShowAdapter.StyleShowViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later; a null value here marks the bindings as
    // cleared.
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or the view has another class, so a
    // layout change fails at bind time rather than leaving a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_style_show_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_style_show_tv_age, "field 'tvAge'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.item_style_show_tv_place, "field 'tvPlace'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.item_style_show_tv_point, "field 'tvPoint'", TextView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.item_style_show_img_no, "field 'imgNo'", ImageView.class);
    target.imgLaud = Utils.findRequiredViewAsType(source, R.id.item_style_show_img_laud, "field 'imgLaud'", ImageView.class);
    // The layout must use a PorterShapeImageView for this id, because the photo is looked up as
    // that class.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_style_show_img_photo, "field 'imgPhoto'", PorterShapeImageView.class);
    target.llLaud = Utils.findRequiredViewAsType(source, R.id.item_style_show_ll_laud, "field 'llLaud'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.item_style_show_ll_content, "field 'llContent'", LinearLayout.class);
    target.tvLaudNum = Utils.findRequiredViewAsType(source, R.id.item_style_show_tv_laud_num, "field 'tvLaudNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleShowAdapter.StyleShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call throws
    // instead of running again.
    this.target = null;

    target.tvName = null;
    target.tvAge = null;
    target.tvPlace = null;
    target.tvPoint = null;
    target.imgNo = null;
    target.imgLaud = null;
    target.imgPhoto = null;
    target.llLaud = null;
    target.llContent = null;
    target.tvLaudNum = null;
  }
}
