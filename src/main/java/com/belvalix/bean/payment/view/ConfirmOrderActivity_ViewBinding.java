/*
 * Connects ConfirmOrderActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each view by id and assigns it to the activity. It also attaches
 * listeners that forward taps on the two payment rows and the continue button to onViewClicked.
 * unbind reverses this by nulling those fields and removing the listeners, and it may run only
 * once per instance.
 */
package com.belvalix.bean.payment.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view7f0801b6;

  private View view7f0801b5;

  private View view7f0801b8;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in its message.
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_name, "field 'tvName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_payment_price, "field 'tvPaymentPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.confirm_order_tv_money, "field 'tvMoney'", TextView.class);
    target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.confirm_order_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
    target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.confirm_order_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_ll_payment_weiXin, "method 'onViewClicked'");
    view7f0801b6 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables, so a quick
    // double tap on continue reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_ll_payment_aliPay, "method 'onViewClicked'");
    view7f0801b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_tv_continue_next, "method 'onViewClicked'");
    view7f0801b8 = view;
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
    ConfirmOrderActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIBtnBack = null;
    target.titleTvTitle = null;
    target.tvName = null;
    target.tvDiscountPrice = null;
    target.tvOriginalPrice = null;
    target.tvPaymentPrice = null;
    target.tvBalance = null;
    target.tvMoney = null;
    target.imgPaymentWeiXin = null;
    target.imgPaymentAliPay = null;

    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f0801b5.setOnClickListener(null);
    view7f0801b5 = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
