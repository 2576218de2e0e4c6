/*
 * Binds the discount-order payment screen's views into the activity's fields and routes clicks on
 * five views to its onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view under the given root and assigns nine typed fields on the target. It
 * also keeps private references to the five clickable views so unbind can detach their listeners
 * later. unbind is meant to run once after construction: it clears the target's fields and the
 * listeners, and a second call throws.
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

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class DiscountOrderPaymentActivity_ViewBinding implements Unbinder {
  private DiscountOrderPaymentActivity target;

  /**
   * The payment rows and buttons have no field on the activity, so these private references are
   * the only way unbind can reach them to remove their listeners.
   */
  private View llPaymentWeiXinView;

  private View llPaymentAliPayView;

  private View tvContinueNextView;

  private View llManyView;

  private View llSingleView;

  @UiThread
  public DiscountOrderPaymentActivity_ViewBinding(DiscountOrderPaymentActivity target) {
    // With only the activity given, the search root is the window's decor view, so any id in the
    // activity's whole layout hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountOrderPaymentActivity_ViewBinding(final DiscountOrderPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another class, so a layout change shows up here rather than as a later null.
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_name, "field 'tvName'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
    target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
    target.imgMany = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_many, "field 'imgMany'", ImageView.class);
    target.imgSingle = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_single, "field 'imgSingle'", ImageView.class);
    // The local view is reused for each clickable view, so its reference is copied into a field
    // before being reassigned.
    view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_weiXin, "method 'onViewClicked'");
    llPaymentWeiXinView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id; the
    // debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_aliPay, "method 'onViewClicked'");
    llPaymentAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_order_payment_tv_continue_next, "method 'onViewClicked'");
    tvContinueNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_many, "method 'onViewClicked'");
    llManyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_single, "method 'onViewClicked'");
    llSingleView = view;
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
    DiscountOrderPaymentActivity target = this.target;
    // Reading and nulling the target first makes a second unbind fail at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIBtnBack = null;
    target.titleTvTitle = null;
    target.tvName = null;
    target.tvSinglePrice = null;
    target.tvDiscountPrice = null;
    target.imgPaymentWeiXin = null;
    target.imgPaymentAliPay = null;
    target.imgMany = null;
    target.imgSingle = null;

    // Removing each listener drops the anonymous class that captured the final target, so these
    // views no longer reference the activity through it.
    llPaymentWeiXinView.setOnClickListener(null);
    llPaymentWeiXinView = null;
    llPaymentAliPayView.setOnClickListener(null);
    llPaymentAliPayView = null;
    tvContinueNextView.setOnClickListener(null);
    tvContinueNextView = null;
    llManyView.setOnClickListener(null);
    llManyView = null;
    llSingleView.setOnClickListener(null);
    llSingleView = null;
  }
}
