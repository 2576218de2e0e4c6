/*
 * Binds OrderPaymentActivity's views and click targets. The constructors look up each view by id
 * under the source view, store it in the activity's fields, and attach debouncing click listeners
 * that forward to onViewClicked. The four clickable views are also kept here so unbind can detach
 * their listeners and clear the activity's fields; unbind may run only once.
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

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  private OrderPaymentActivity target;

  private View viewPaymentWeiXin;

  private View viewPaymentAliPay;

  private View viewContinueNext;

  private View viewDiscount;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field, given by the string argument, if the id is
    // absent or the view has another type, so a layout without one of these ids fails at bind
    // time.
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_price, "field 'tvPrice'", TextView.class);
    target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
    target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
    // All four clickable views share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.order_payment_ll_payment_weiXin, "method 'onViewClicked'");
    viewPaymentWeiXin = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap produces one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment_ll_payment_aliPay, "method 'onViewClicked'");
    viewPaymentAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment_tv_continue_next, "method 'onViewClicked'");
    viewContinueNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment_ll_discount, "method 'onViewClicked'");
    viewDiscount = view;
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
    OrderPaymentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners breaks the references between the views,
    // the listeners and the activity.
    target.titleIBtnBack = null;
    target.titleTvTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.imgPaymentWeiXin = null;
    target.imgPaymentAliPay = null;

    // Each listener is removed before its saved view is nulled, because the saved view is the only
    // way to reach it here.
    viewPaymentWeiXin.setOnClickListener(null);
    viewPaymentWeiXin = null;
    viewPaymentAliPay.setOnClickListener(null);
    viewPaymentAliPay = null;
    viewContinueNext.setOnClickListener(null);
    viewContinueNext = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
  }
}
