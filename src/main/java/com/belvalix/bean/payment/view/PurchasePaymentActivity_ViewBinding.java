/*
 * Binds the activity's five display views and five clickable views from a root view, routing every
 * click through a DebouncingOnClickListener to onViewClicked, and undoes both in unbind. The
 * one-argument constructor uses the window's decor view as the root, and unbind may run only once.
 */
package com.belvalix.bean.payment.view;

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
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private PurchasePaymentActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f080a58;

  private View view7f080a57;

  private View view7f080a5a;

  private View view7f080a59;

  private View view7f080a5d;

  @UiThread
  public PurchasePaymentActivity_ViewBinding(PurchasePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePaymentActivity_ViewBinding(final PurchasePaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_project, "field 'tvProject'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_cost, "field 'tvCost'", TextView.class);
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_alipay, "field 'imgAliPay'", ImageView.class);
    target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_weixin, "field 'imgWeiXin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay_select, "method 'onViewClicked'");
    view7f080a58 = view;
    // DebouncingOnClickListener ignores a click arriving before clicks are re-enabled on the main
    // thread, so a quick double tap on the recharge button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay, "method 'onViewClicked'");
    view7f080a57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin_select, "method 'onViewClicked'");
    view7f080a5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin, "method 'onViewClicked'");
    view7f080a59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_payment_tv_immediate_recharge, "method 'onViewClicked'");
    view7f080a5d = view;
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
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields; they are null.
    target.tvExpireDate = null;
    target.tvProject = null;
    target.tvCost = null;
    target.imgAliPay = null;
    target.imgWeiXin = null;

    // Removing each listener stops the views from holding listeners that refer to the activity.
    view7f080a58.setOnClickListener(null);
    view7f080a58 = null;
    view7f080a57.setOnClickListener(null);
    view7f080a57 = null;
    view7f080a5a.setOnClickListener(null);
    view7f080a5a = null;
    view7f080a59.setOnClickListener(null);
    view7f080a59 = null;
    view7f080a5d.setOnClickListener(null);
    view7f080a5d = null;
  }
}
