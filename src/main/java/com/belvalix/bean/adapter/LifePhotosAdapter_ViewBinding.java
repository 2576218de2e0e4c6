/*
 * Binds the delete label, picture and progress bar of a LifePhotosAdapter row into the adapter's
 * fields, looking each up by id with a checked cast, and unbind nulls them again. The stored
 * target is cleared before the fields, so a second unbind throws instead of running twice.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class LifePhotosAdapter_ViewBinding implements Unbinder {
  private LifePhotosAdapter target;

  @UiThread
  public LifePhotosAdapter_ViewBinding(LifePhotosAdapter target, View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_life_photos_tv_delete, "field 'tvDelete'", TextView.class);
    // The picture must be declared in the layout as a RoundedImageView at this id, or the type
    // check in the lookup fails.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.item_life_photos_img_banner, "field 'imgBanner'", RoundedImageView.class);
    target.imgBar = Utils.findRequiredViewAsType(source, R.id.item_life_photos_img_bar, "field 'imgBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePhotosAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.imgBanner = null;
    target.imgBar = null;
  }
}
