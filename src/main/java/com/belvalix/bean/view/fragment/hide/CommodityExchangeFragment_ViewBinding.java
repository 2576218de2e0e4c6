/*
 * Binds CommodityExchangeFragment's four view fields by layout id and routes clicks on the switch
 * image and the exchange-record text to its onViewClicked. The constructor runs once per inflated
 * view. unbind clears fields and listeners and may run only once.
 */
package com.belvalix.bean.view.fragment.hide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class CommodityExchangeFragment_ViewBinding implements Unbinder {
  private CommodityExchangeFragment target;

  private View imgSwitchView;
  private View tvExchangeRecordView;

  @UiThread
  public CommodityExchangeFragment_ViewBinding(final CommodityExchangeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.commodity_exchange_img_switch, "field 'imgSwitch' and method 'onViewClicked'");
    target.imgSwitch = Utils.castView(view, R.id.commodity_exchange_img_switch, "field 'imgSwitch'", ImageView.class);
    imgSwitchView = view;
    // Taps are debounced before being passed to onViewClicked, which tells the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.commodity_exchange_tv_empty, "field 'tvEmpty'", TextView.class);
    target.psvGoods = Utils.findRequiredViewAsType(source, R.id.commodity_exchange_psv_goods, "field 'psvGoods'", PullToRefreshScrollView.class);
    target.lsvGoods = Utils.findRequiredViewAsType(source, R.id.commodity_exchange_lsv_goods, "field 'lsvGoods'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.commodity_exchange_tv_exchange_record, "method 'onViewClicked'");
    tvExchangeRecordView = view;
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
    CommodityExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing twice.
    this.target = null;

    target.imgSwitch = null;
    target.tvEmpty = null;
    target.psvGoods = null;
    target.lsvGoods = null;

    // Listeners are removed before the views are dropped, so the views no longer reach the
    // fragment through them.
    imgSwitchView.setOnClickListener(null);
    imgSwitchView = null;
    tvExchangeRecordView.setOnClickListener(null);
    tvExchangeRecordView = null;
  }
}
