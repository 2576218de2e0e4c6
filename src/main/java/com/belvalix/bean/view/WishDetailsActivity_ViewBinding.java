/*
 * Connects WishDetailsActivity's annotated fields to views in its layout and routes clicks on the
 * boost image to onViewClicked. The constructor does every lookup at once, and unbind undoes them
 * and may be called only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WishDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private WishDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgBoostView;

  @UiThread
  public WishDetailsActivity_ViewBinding(WishDetailsActivity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishDetailsActivity_ViewBinding(final WishDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.psvContent = Utils.findRequiredViewAsType(source, R.id.wish_details_psv_content, "field 'psvContent'", PullToRefreshScrollView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.wish_details_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.wish_details_tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.wish_details_tv_beans_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.wish_details_tv_beans_total_num, "field 'tvTotalNum'", TextView.class);
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.wish_details_tfl_people, "field 'tflLabel'", TagFlowLayout.class);
    target.tvLeftover = Utils.findRequiredViewAsType(source, R.id.wish_details_tv_beans_leftover, "field 'tvLeftover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wish_details_img_boost, "method 'onViewClicked'");
    imgBoostView = view;
    // The debouncing listener ignores a tap that comes right after another before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws at the check above
    // instead of running again.
    this.target = null;

    target.psvContent = null;
    target.imgPhoto = null;
    target.tvPeopleNum = null;
    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.tflLabel = null;
    target.tvLeftover = null;

    imgBoostView.setOnClickListener(null);
    imgBoostView = null;
  }
}
