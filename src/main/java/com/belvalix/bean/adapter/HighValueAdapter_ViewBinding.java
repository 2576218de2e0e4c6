/*
 * Sets and clears the avatar field of a HighValueAdapter. The constructor finds the avatar view in
 * the given row view and stores it on the adapter, and unbind nulls it again.
 */
package com.belvalix.bean.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HighValueAdapter_ViewBinding implements Unbinder {
  private HighValueAdapter target;

  @UiThread
  public HighValueAdapter_ViewBinding(HighValueAdapter target, View source) {
    this.target = target;

    target.cImgPhoto = Utils.findRequiredViewAsType(source, R.id.item_high_value_cimg_photo, "field 'cImgPhoto'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighValueAdapter target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cImgPhoto = null;
  }
}
