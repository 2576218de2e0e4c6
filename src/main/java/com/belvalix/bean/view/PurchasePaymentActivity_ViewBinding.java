/*
 * Connects a PurchasePaymentActivity to the views in its layout and routes clicks back to it. The
 * constructor looks up three text views and two image views, stores them in the activity's fields,
 * and attaches click listeners to five more views. Those five listeners all call the activity's
 * single onViewClicked handler. unbind reverses the work: it clears the activity's fields and
 * removes each listener, and it may run only once per binding.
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

import com.belvalix.bean.R;

public class PurchasePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PurchasePaymentActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View llAlipaySelect;

  private View llAlipay;

  private View llWeixinSelect;

  private View llWeixin;

  private View tvImmediateRecharge;

  @UiThread
  public PurchasePaymentActivity_ViewBinding(PurchasePaymentActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set or
    // the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePaymentActivity_ViewBinding(final PurchasePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_project, "field 'tvProject'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_cost, "field 'tvCost'", TextView.class);
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_alipay, "field 'imgAliPay'", ImageView.class);
    target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_weixin, "field 'imgWeiXin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay_select, "method 'onViewClicked'");
    llAlipaySelect = view;
    // The debouncing listener drops a click that arrives right after another click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five views share this handler, which gets the clicked view so it can tell them apart
        // by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay, "method 'onViewClicked'");
    llAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin_select, "method 'onViewClicked'");
    llWeixinSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin, "method 'onViewClicked'");
    llWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_tv_immediate_recharge, "method 'onViewClicked'");
    tvImmediateRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePaymentActivity target = this.target;
    // A second unbind fails loudly instead of clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpireDate = null;
    target.tvProject = null;
    target.tvCost = null;
    target.imgAliPay = null;
    target.imgWeiXin = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    llAlipaySelect.setOnClickListener(null);
    llAlipaySelect = null;
    llAlipay.setOnClickListener(null);
    llAlipay = null;
    llWeixinSelect.setOnClickListener(null);
    llWeixinSelect = null;
    llWeixin.setOnClickListener(null);
    llWeixin = null;
    tvImmediateRecharge.setOnClickListener(null);
    tvImmediateRecharge = null;
  }
}
