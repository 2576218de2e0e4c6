/*
 * Connects a PurchasePaymentActivity to its layout. The constructor finds three text views and two
 * images by id and stores them in the activity's fields. It then finds five clickable views and
 * sends every click on them to the activity's one onViewClicked method. Those five views are also
 * kept in this object's own fields, so unbind can remove their listeners later. Binding must run
 * after the activity's layout is set, and unbind may run only once; a second call throws.
 */
package com.belvalix.bean.psychology.view;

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
     * Set to null by unbind, and that null is the marker that the binding is already cleared.
     */
    private PurchasePaymentActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener; all five
     * are set in the constructor and nulled once their listener is cleared.
     */
    private View view7f08088a;
    private View view7f080889;
    private View view7f08088c;
    private View view7f08088b;
    private View view7f08088f;

    @UiThread
    public PurchasePaymentActivity_ViewBinding(PurchasePaymentActivity target) {
        // The window's decor view is the root of the search, so any id anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchasePaymentActivity_ViewBinding(final PurchasePaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error message.
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_expire_date, "field 'tvExpireDate'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_project, "field 'tvProject'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.purchase_payment_tv_cost, "field 'tvCost'", TextView.class);
        target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_alipay, "field 'imgAliPay'", ImageView.class);
        target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.purchase_payment_img_weixin, "field 'imgWeiXin'", ImageView.class);
        // All five clickable views share this one handler, so onViewClicked must tell them apart
        // by the clicked view's id. DebouncingOnClickListener drops further clicks that come in
        // quick succession.
        view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay_select, "method 'onViewClicked'");
        view7f08088a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_payment_ll_alipay, "method 'onViewClicked'");
        view7f080889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin_select, "method 'onViewClicked'");
        view7f08088c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_payment_ll_weixin, "method 'onViewClicked'");
        view7f08088b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_payment_tv_immediate_recharge, "method 'onViewClicked'");
        view7f08088f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchasePaymentActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second unbind throw here
        // instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpireDate = null;
        target.tvProject = null;
        target.tvCost = null;
        target.imgAliPay = null;
        target.imgWeiXin = null;

        // Removing each listener stops the view from holding an anonymous listener that refers to
        // the activity.
        view7f08088a.setOnClickListener(null);
        view7f08088a = null;
        view7f080889.setOnClickListener(null);
        view7f080889 = null;
        view7f08088c.setOnClickListener(null);
        view7f08088c = null;
        view7f08088b.setOnClickListener(null);
        view7f08088b = null;
        view7f08088f.setOnClickListener(null);
        view7f08088f = null;
    }
}
