/*
 * Links CommodityDetailsActivity's annotated fields and its redeem click handler to views in its
 * layout, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as the root. The other looks up the three views by id, failing if one is missing or of the
 * wrong type, and wires the redeem view to onViewClicked.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.myview.ProgressWebView;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View view7f08018a;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.commodityDetailsWv = Utils.findRequiredViewAsType(source, R.id.commodity_details_wv, "field 'commodityDetailsWv'", ProgressWebView.class);
    target.tvExchangePrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_tv_exchange_price, "field 'tvExchangePrice'", TextView.class);
    target.tvAvailablePrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_tv_available_price, "field 'tvAvailablePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_details_tv_redeem_now, "method 'onViewClicked'");
    view7f08018a = view;
    // A debouncing listener, so rapid repeat taps on redeem do not call onViewClicked several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityDetailsWv = null;
    target.tvExchangePrice = null;
    target.tvAvailablePrice = null;

    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
  }
}
