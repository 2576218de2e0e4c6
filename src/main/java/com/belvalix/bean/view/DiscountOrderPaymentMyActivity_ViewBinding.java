/*
 * Connects DiscountOrderPaymentMyActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's field, and attaches to the five clickable ids a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this exactly once,
 * clearing the activity fields and the listeners. The one-argument constructor searches the
 * window's decor view.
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

public class DiscountOrderPaymentMyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    private DiscountOrderPaymentMyActivity target;

    /**
     * These five fields keep the clickable views so that unbind can detach each click listener.
     */
    private View view7f08026e;
    private View view7f08026d;
    private View view7f080270;
    private View view7f08026c;
    private View view7f08026f;

    @UiThread
    public DiscountOrderPaymentMyActivity_ViewBinding(DiscountOrderPaymentMyActivity target) {
        // Binds against the whole window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountOrderPaymentMyActivity_ViewBinding(final DiscountOrderPaymentMyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from source or the view has the
        // wrong type. The quoted string names the field in that error.
        target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_name, "field 'tvName'", TextView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_single_price, "field 'tvSinglePrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
        target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
        target.imgMany = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_many, "field 'imgMany'", ImageView.class);
        target.imgSingle = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_single, "field 'imgSingle'", ImageView.class);
        // Each clickable view goes through DebouncingOnClickListener before it reaches
        // onViewClicked, which then also passes through SingleClickAspect.
        view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_weiXin, "method 'onViewClicked'");
        view7f08026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_aliPay, "method 'onViewClicked'");
        view7f08026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_order_payment_tv_continue_next, "method 'onViewClicked'");
        view7f080270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_many, "method 'onViewClicked'");
        view7f08026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_single, "method 'onViewClicked'");
        view7f08026f = view;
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
        DiscountOrderPaymentMyActivity target = this.target;
        // Unbinding works only once. A second call throws.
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

        // Removing each listener drops its reference to the activity.
        view7f08026e.setOnClickListener(null);
        view7f08026e = null;
        view7f08026d.setOnClickListener(null);
        view7f08026d = null;
        view7f080270.setOnClickListener(null);
        view7f080270 = null;
        view7f08026c.setOnClickListener(null);
        view7f08026c = null;
        view7f08026f.setOnClickListener(null);
        view7f08026f = null;
    }
}
