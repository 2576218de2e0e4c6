/*
 * Connects a WishSuccessAdapter to the picture, status text and tag flow layout of one row view.
 * The constructor looks up each view by id, checks its type and stores it in the adapter's fields.
 * unbind clears them and may run only once.
 */
package com.belvalix.bean.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WishSuccessAdapter_ViewBinding implements Unbinder {
  private WishSuccessAdapter target;

  @UiThread
  public WishSuccessAdapter_ViewBinding(WishSuccessAdapter target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_wish_success_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_wish_success_tv_status, "field 'tvStatus'", TextView.class);
    target.tflPeople = Utils.findRequiredViewAsType(source, R.id.item_wish_success_tfl_people, "field 'tflPeople'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishSuccessAdapter target = this.target;
    // A binding that was already cleared has a null target, so repeated unbind calls throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.tvStatus = null;
    target.tflPeople = null;
  }
}
