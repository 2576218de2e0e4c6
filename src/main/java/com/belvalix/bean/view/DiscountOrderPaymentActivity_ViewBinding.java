/*
 * Connects DiscountOrderPaymentActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's @BindView fields, and gives five clickable rows a debouncing
 * listener that forwards to onViewClicked. Those rows are also kept in this object so unbind can
 * detach their listeners. unbind clears everything once and throws on a second call, so each
 * binding object matches exactly one bind.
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

public class DiscountOrderPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the listeners; the activity has no fields for these clickable
     * rows.
     */
    private View aliPayPaymentView;
    private View continueNextView;
    private DiscountOrderPaymentActivity target;
    private View weiXinPaymentView;
    private View singleView;
    private View manyView;

    @UiThread
    public DiscountOrderPaymentActivity_ViewBinding(DiscountOrderPaymentActivity activity) {
        // Binding against the decor view lets every lookup reach the content set by
        // setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DiscountOrderPaymentActivity_ViewBinding(final DiscountOrderPaymentActivity target, View source) {
        this.target = target;
        // Each required lookup fails with an exception naming the quoted field if the id is absent
        // or the view has another type, so the layout and the fields must match.
        target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_name, "field 'tvName'", TextView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_single_price, "field 'tvSinglePrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.imgPaymentWeiXin = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
        target.imgPaymentAliPay = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
        target.imgMany = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_many, "field 'imgMany'", ImageView.class);
        target.imgSingle = Utils.findRequiredViewAsType(source, R.id.discount_order_payment_img_single, "field 'imgSingle'", ImageView.class);
        // The quoted description names onViewClicked, so that it appears in the error if this row
        // is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_weiXin, "method 'onViewClicked'");
        this.weiXinPaymentView = view;
        // The debouncing listener drops quick repeat clicks before they reach onViewClicked. All
        // five rows share that one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View aliPayPaymentView = Utils.findRequiredView(source, R.id.discount_order_payment_ll_payment_aliPay, "method 'onViewClicked'");
        this.aliPayPaymentView = aliPayPaymentView;
        aliPayPaymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View continueNextView = Utils.findRequiredView(source, R.id.discount_order_payment_tv_continue_next, "method 'onViewClicked'");
        this.continueNextView = continueNextView;
        continueNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View manyView = Utils.findRequiredView(source, R.id.discount_order_payment_ll_many, "method 'onViewClicked'");
        this.manyView = manyView;
        manyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View singleView = Utils.findRequiredView(source, R.id.discount_order_payment_ll_single, "method 'onViewClicked'");
        this.singleView = singleView;
        singleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountOrderPaymentActivity target = this.target;
        // A null target means this binding was already cleared.
        if (target != null) {
            // Cleared first so that any later unbind call falls through to the throw below.
            this.target = null;
            // Nulling the fields releases the views from the activity once the binding ends.
            target.titleIBtnBack = null;
            target.titleTvTitle = null;
            target.tvName = null;
            target.tvSinglePrice = null;
            target.tvDiscountPrice = null;
            target.imgPaymentWeiXin = null;
            target.imgPaymentAliPay = null;
            target.imgMany = null;
            target.imgSingle = null;
            // Each listener is removed before its reference is dropped, so the row can no longer
            // call back into the activity.
            this.weiXinPaymentView.setOnClickListener(null);
            this.weiXinPaymentView = null;
            this.aliPayPaymentView.setOnClickListener(null);
            this.aliPayPaymentView = null;
            this.continueNextView.setOnClickListener(null);
            this.continueNextView = null;
            this.manyView.setOnClickListener(null);
            this.manyView = null;
            this.singleView.setOnClickListener(null);
            this.singleView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
