/*
 * Binds OrderPaymentMyActivity's annotated fields to views found under a source view, attaches
 * click listeners for its onViewClicked method, and undoes both in unbind. The one-argument
 * constructor uses the window's decor view as the source. Each of the four clickable views gets a
 * DebouncingOnClickListener that forwards the tapped view to target.onViewClicked, so taps pass
 * through ButterKnife's debouncing before the activity's own SingleClickAspect wrapping.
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

public class OrderPaymentMyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private OrderPaymentMyActivity target;

    /**
     * View references held only so unbind can detach their click listeners.
     */
    private View viewWeiXin;
    private View viewAliPay;
    private View viewContinueNext;
    private View viewDiscount;
    @UiThread
    public OrderPaymentMyActivity_ViewBinding(OrderPaymentMyActivity target) {
        // Looks views up across the whole window, so it must run after setContentView, as the
        // activity does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPaymentMyActivity_ViewBinding(final OrderPaymentMyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_payment_tv_price, "field 'tvPrice'", TextView.class);
        target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
        target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
        // Looked up as a plain View because only its click matters; the listener passes the tapped
        // view on so onViewClicked can switch on its id.
        viewWeiXin = Utils.findRequiredView(source, R.id.order_payment_ll_payment_weiXin, "method 'onViewClicked'");
        viewWeiXin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewAliPay = Utils.findRequiredView(source, R.id.order_payment_ll_payment_aliPay, "method 'onViewClicked'");
        viewAliPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewContinueNext = Utils.findRequiredView(source, R.id.order_payment_tv_continue_next, "method 'onViewClicked'");
        viewContinueNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewDiscount = Utils.findRequiredView(source, R.id.order_payment_ll_discount, "method 'onViewClicked'");
        viewDiscount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPaymentMyActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to the bound views.
        target.titleIBtnBack = null;
        target.titleTvTitle = null;
        target.tvName = null;
        target.tvPrice = null;
        target.imgPaymentWeiXin = null;
        target.imgPaymentAliPay = null;

        // Listeners are removed before the references are dropped, so a later tap cannot reach the
        // released target.
        viewWeiXin.setOnClickListener(null);
        viewWeiXin = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewContinueNext.setOnClickListener(null);
        viewContinueNext = null;
        viewDiscount.setOnClickListener(null);
        viewDiscount = null;
    }
}
