/*
 * Assigns the activity's annotated view fields from views found under a root view, and sends
 * clicks on the publish image to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and the
 * listener, and works only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class YanPinMomentsActivity_ViewBinding implements Unbinder {
  private YanPinMomentsActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's own field is
   * cleared.
   */
  private View imgPublic;

  @UiThread
  public YanPinMomentsActivity_ViewBinding(YanPinMomentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanPinMomentsActivity_ViewBinding(final YanPinMomentsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is absent under source, so each bound view
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.yan_pin_moments_img_public, "field 'imgPublic' and method 'onViewClicked'");
    target.imgPublic = Utils.castView(view, R.id.yan_pin_moments_img_public, "field 'imgPublic'", ImageView.class);
    imgPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImagePublic = Utils.findRequiredViewAsType(source, R.id.yan_pin_moments_ll_image_public, "field 'llImagePublic'", LinearLayout.class);
    target.lvsPublic = Utils.findRequiredViewAsType(source, R.id.yan_pin_moments_lvs_public, "field 'lvsPublic'", ListViewForScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.yan_pin_moments_tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlPublic = Utils.findRequiredViewAsType(source, R.id.yan_pin_moments_rl_public, "field 'rlPublic'", RelativeLayout.class);
    target.psvPublic = Utils.findRequiredViewAsType(source, R.id.yan_pin_moments_psv_public, "field 'psvPublic'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanPinMomentsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPublic = null;
    target.llImagePublic = null;
    target.lvsPublic = null;
    target.tvEmpty = null;
    target.rlPublic = null;
    target.psvPublic = null;

    imgPublic.setOnClickListener(null);
    imgPublic = null;
  }
}
