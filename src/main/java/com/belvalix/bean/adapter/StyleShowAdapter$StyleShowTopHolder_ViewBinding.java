/*
 * Binds the banner image field of a StyleShowTopHolder to its view in the row layout, and releases
 * it again under ButterKnife's Unbinder contract.
 */
package com.belvalix.bean.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class StyleShowAdapter$StyleShowTopHolder_ViewBinding implements Unbinder {
  private StyleShowAdapter.StyleShowTopHolder target;

  @UiThread
  public StyleShowAdapter$StyleShowTopHolder_ViewBinding(StyleShowAdapter.StyleShowTopHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RoundedImageView.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.item_style_show_top_img_banner, "field 'imgBanner'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleShowAdapter.StyleShowTopHolder target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
