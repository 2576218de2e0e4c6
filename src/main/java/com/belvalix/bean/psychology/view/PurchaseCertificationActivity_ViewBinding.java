/*
 * Connects PurchaseCertificationActivity's payment ticks, cost and project labels to its layout.
 * It sends taps on the payment rows and the pay button to target.onViewClicked. The constructor
 * does the lookups and attaches the listeners; unbind reverses them and may run only once.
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

/**
 * Binds the payment ticks, cost and project; the payment rows and the pay button go to onViewClicked.
 */
public class PurchaseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Each payment method has two ids, its row and its tick area, so the handler must treat both ids
   * of a method alike. The last id is the pay button.
   */
  private static final int[] CLICKS = {
      R.id.purchase_certification_ll_alipay, R.id.purchase_certification_ll_weixin, R.id.purchase_certification_ll_alipay_select,
      R.id.purchase_certification_ll_weixin_select, R.id.purchase_certification_tv_immediate_recharge};

  private PurchaseCertificationActivity target;

  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public PurchaseCertificationActivity_ViewBinding(PurchaseCertificationActivity target) {
    // The root is the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCertificationActivity_ViewBinding(final PurchaseCertificationActivity target, View source) {
    this.target = target;

    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.purchase_certification_img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWeixin = Utils.findRequiredViewAsType(source, R.id.purchase_certification_img_weixin, "field 'imgWeixin'", ImageView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.purchase_certification_tv_cost, "field 'tvCost'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.purchase_certification_tv_project, "field 'tvProject'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // The debounced listener ignores rapid repeat taps, so one tap on the pay button is handled
      // once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.imgAlipay = null;
    target.imgWeixin = null;
    target.tvCost = null;
    target.tvProject = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
