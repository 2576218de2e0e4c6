/*
 * Looks up the payment screen's views under a root view, stores them in OrderPaymentActivity's
 * package-visible fields, and wires four click areas to onViewClicked. It must run after
 * setContentView, because each required lookup throws when its id is missing from the layout. Each
 * click area is also kept here so unbind can detach its listener. After unbind, the target and
 * views are null and a second call throws.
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

public class OrderPaymentActivity_ViewBinding implements Unbinder {
    private OrderPaymentActivity target;
    private View viewPaymentWeiXin;
    private View viewPaymentAliPay;
    private View viewContinueNext;
    private View viewDiscount;

    @UiThread
    public OrderPaymentActivity_ViewBinding(OrderPaymentActivity orderPaymentActivity) {
        // The one-argument form searches the whole window's decor view, so every bound id must be
        // in the layout set on the activity.
        this(orderPaymentActivity, orderPaymentActivity.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error.
        target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_price, "field 'tvPrice'", TextView.class);
        target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
        target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.order_payment_ll_payment_weiXin, "method 'onViewClicked'");
        this.viewPaymentWeiXin = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread; the aspect in onViewClicked adds a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClickedBody can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        View viewPaymentAliPay = Utils.findRequiredView(source, R.id.order_payment_ll_payment_aliPay, "method 'onViewClicked'");
        this.viewPaymentAliPay = viewPaymentAliPay;
        viewPaymentAliPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View viewContinueNext = Utils.findRequiredView(source, R.id.order_payment_tv_continue_next, "method 'onViewClicked'");
        this.viewContinueNext = viewContinueNext;
        viewContinueNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View viewDiscount = Utils.findRequiredView(source, R.id.order_payment_ll_discount, "method 'onViewClicked'");
        this.viewDiscount = viewDiscount;
        viewDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes unbind a one-time operation; a later call finds null and
        // reaches the exception below.
        OrderPaymentActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.titleIBtnBack = null;
            target.titleTvTitle = null;
            target.tvName = null;
            target.tvPrice = null;
            target.imgPaymentWeiXin = null;
            target.imgPaymentAliPay = null;
            // Detaching the listeners removes the views' references to the activity held through
            // the anonymous listeners.
            this.viewPaymentWeiXin.setOnClickListener(null);
            this.viewPaymentWeiXin = null;
            this.viewPaymentAliPay.setOnClickListener(null);
            this.viewPaymentAliPay = null;
            this.viewContinueNext.setOnClickListener(null);
            this.viewContinueNext = null;
            this.viewDiscount.setOnClickListener(null);
            this.viewDiscount = null;
            return;
        }
        // Reached only when target is already null, which means unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
