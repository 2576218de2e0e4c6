/*
 * Connects the three view fields of an ImageShowAdapter to one cell and clears them in unbind.
 * Each ButterKnife.bind in setDate creates a new instance, which overwrites the fields with the
 * views of the cell being filled.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.RoundRectImageView;

public class ImageShowAdapter_ViewBinding implements Unbinder {
  private ImageShowAdapter target;

  @UiThread
  public ImageShowAdapter_ViewBinding(ImageShowAdapter target, View source) {
    this.target = target;

    // Throws if the cell lacks any of the three ids or if a view has a different class.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_show_image_img_photo, "field 'imgPhoto'", RoundRectImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.item_show_image_rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.item_show_image_img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowAdapter target = this.target;
    // A second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.rlPhoto = null;
    target.imgPlay = null;
  }
}
