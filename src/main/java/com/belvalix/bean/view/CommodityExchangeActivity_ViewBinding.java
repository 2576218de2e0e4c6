/*
 * Connects CommodityExchangeActivity's annotated fields to views in its layout and routes taps on
 * the switch view to onViewClicked. The constructor looks up each view by id and throws if one is
 * missing; unbind later nulls those fields and removes the click listener, and it may run only
 * once.
 */
package com.belvalix.bean.view;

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

/**
 * 商品兑换
 */
public class CommodityExchangeActivity_ViewBinding implements Unbinder {
    private CommodityExchangeActivity target;

    private View view7f080076;

    @UiThread
    public CommodityExchangeActivity_ViewBinding(CommodityExchangeActivity target) {
        // Searches the window's decor view, so it must run after the activity has set its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityExchangeActivity_ViewBinding(final CommodityExchangeActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message when a view is absent or of
        // another type.
        target.psvGoods = Utils.findRequiredViewAsType(source, R.id.activity_commodity_exchange_psv_goods, "field 'psvGoods'", PullToRefreshScrollView.class);//商品
        target.lsvGoods = Utils.findRequiredViewAsType(source, R.id.activity_commodity_exchange_lsv_goods, "field 'lsvGoods'", ListViewForScrollView.class);//商品
        view = Utils.findRequiredView(source, R.id.activity_commodity_exchange_img_switch, "field 'imgSwitch' and method 'onViewClicked'");
        target.imgSwitch = Utils.castView(view, R.id.activity_commodity_exchange_img_switch, "field 'imgSwitch'", ImageView.class);//开关
        // Kept so unbind can detach the listener from the same view.
        view7f080076 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, then
        // passes the clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.activity_commodity_exchange_tv_empty, "field 'tvEmpty'", TextView.class);//空
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityExchangeActivity target = this.target;
        // A second unbind fails here instead of clearing an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psvGoods = null;
        target.lsvGoods = null;
        target.imgSwitch = null;
        target.tvEmpty = null;

        // Removing the listener drops the activity reference held by the anonymous listener.
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
    }
}
