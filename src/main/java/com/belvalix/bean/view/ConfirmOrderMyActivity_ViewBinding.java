/*
 * Connects ConfirmOrderMyActivity's view fields and click handler to an inflated layout, and
 * undoes that connection. The constructor looks up ten views by id and stores them in the
 * activity's fields. It then attaches a DebouncingOnClickListener to the weixin row, the alipay
 * row and the continue button, each forwarding to onViewClicked. The three clickable views are
 * kept only so unbind can detach their listeners; unbind also clears the activity's fields and may
 * run once.
 */
package com.belvalix.bean.view;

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

public class ConfirmOrderMyActivity_ViewBinding implements Unbinder {
  private ConfirmOrderMyActivity target;

  private View view7f0801ae;

  private View view7f0801ad;

  private View view7f0801b0;

  @UiThread
  public ConfirmOrderMyActivity_ViewBinding(ConfirmOrderMyActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderMyActivity_ViewBinding(final ConfirmOrderMyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these views stops binding here.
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
    view7f0801ae = view;
    // The debouncing listener drops closely repeated clicks before forwarding them, and
    // onViewClicked then also passes through SingleClickAspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_ll_payment_aliPay, "method 'onViewClicked'");
    view7f0801ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_tv_continue_next, "method 'onViewClicked'");
    view7f0801b0 = view;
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
    ConfirmOrderMyActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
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

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity as target.
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
  }
}
