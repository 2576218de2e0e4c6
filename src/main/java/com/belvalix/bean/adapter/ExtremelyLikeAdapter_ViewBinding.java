/*
 * Finds the circular photo view by id in the source layout and stores it in ExtremelyLikeAdapter's
 * cImgPhoto field. unbind clears that field and the held adapter. A second unbind throws because
 * the target is already null.
 */
package com.belvalix.bean.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExtremelyLikeAdapter_ViewBinding implements Unbinder {
  private ExtremelyLikeAdapter target;

  @UiThread
  public ExtremelyLikeAdapter_ViewBinding(ExtremelyLikeAdapter target, View source) {
    this.target = target;

    target.cImgPhoto = Utils.findRequiredViewAsType(source, R.id.item_high_value_cimg_photo, "field 'cImgPhoto'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtremelyLikeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cImgPhoto = null;
  }
}
