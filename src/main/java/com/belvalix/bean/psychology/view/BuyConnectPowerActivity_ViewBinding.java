/*
 * Binds BuyConnectPowerActivity's four display views and five clickable views, and clears them
 * again in unbind. Each clickable view gets a debouncing listener that forwards to onViewClicked.
 * Clicks therefore pass this debounce before the activity's own single-click aspect.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class BuyConnectPowerActivity_ViewBinding implements Unbinder {
  private BuyConnectPowerActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewAlipaySelect;
  private View viewAlipay;
  private View viewWeixinSelect;
  private View viewWeixin;
  private View viewPay;

  @UiThread
  public BuyConnectPowerActivity_ViewBinding(BuyConnectPowerActivity target) {
    // Without an explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyConnectPowerActivity_ViewBinding(final BuyConnectPowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or of the wrong
    // type, so layout and fields must stay in step.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.buy_connect_power_tv_project, "field 'tvProject'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.buy_connect_power_tv_cost, "field 'tvCost'", TextView.class);
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.buy_connect_power_img_alipay, "field 'imgAliPay'", ImageView.class);
    target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.buy_connect_power_img_weixin, "field 'imgWeiXin'", ImageView.class);
    // The Alipay row and its tick image, and likewise the WeChat pair and the pay button, all
    // share onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.buy_connect_power_ll_alipay_select, "method 'onViewClicked'");
    viewAlipaySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_connect_power_ll_alipay, "method 'onViewClicked'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_connect_power_ll_weixin_select, "method 'onViewClicked'");
    viewWeixinSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_connect_power_ll_weixin, "method 'onViewClicked'");
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_connect_power_tv_pay, "method 'onViewClicked'");
    viewPay = view;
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
    BuyConnectPowerActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvCost = null;
    target.imgAliPay = null;
    target.imgWeiXin = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewAlipaySelect.setOnClickListener(null);
    viewAlipaySelect = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWeixinSelect.setOnClickListener(null);
    viewWeixinSelect = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
