/*
 * Connects a WishAllAdapter to the views of one inflated row and later disconnects it. The
 * constructor finds each required view by id inside the given row view, checks it against the
 * expected widget type and stores it in one of four package-visible adapter fields. unbind sets
 * those same fields back to null and may be called only once per binding.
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

public class WishAllAdapter_ViewBinding implements Unbinder {
  private WishAllAdapter target;

  @UiThread
  public WishAllAdapter_ViewBinding(WishAllAdapter target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.item_wish_all_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_wish_all_tv_status, "field 'tvStatus'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.item_wish_all_tv_beans_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.item_wish_all_tv_beans_total_num, "field 'tvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishAllAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields means any second unbind fails at the check
    // above.
    this.target = null;

    target.imgPhoto = null;
    target.tvStatus = null;
    target.tvCurrentNum = null;
    target.tvTotalNum = null;
  }
}
