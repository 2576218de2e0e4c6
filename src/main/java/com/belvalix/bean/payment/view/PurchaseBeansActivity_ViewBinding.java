/*
 * Binds the two payment icons of a PurchaseBeansActivity to its fields and sends clicks from five
 * views to its onViewClicked method. The constructor binds everything, and unbind reverses it
 * once, throwing IllegalStateException on a second call because the target is already null.
 */
package com.belvalix.bean.payment.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class PurchaseBeansActivity_ViewBinding implements Unbinder {
  private PurchaseBeansActivity target;

  /**
   * Only clickable views are kept, so unbind can remove their listeners; none of them is assigned
   * to an activity field.
   */
  private View alipaySelectView;
  private View alipayView;
  private View weixinSelectView;
  private View weixinView;
  private View buyNowView;

  @UiThread
  public PurchaseBeansActivity_ViewBinding(PurchaseBeansActivity target) {
    // Looks ids up across the whole window, so the layout must already be set; a missing id makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseBeansActivity_ViewBinding(final PurchaseBeansActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view is not an ImageView.
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.purchase_beans_img_alipay, "field 'imgAliPay'", ImageView.class);
    target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.purchase_beans_img_weixin, "field 'imgWeiXin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_beans_ll_alipay_select, "method 'onViewClicked'");
    alipaySelectView = view;
    // The debouncing listener drops rapid repeat taps; all five views call the same handler, which
    // branches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_beans_ll_alipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_beans_ll_weixin_select, "method 'onViewClicked'");
    weixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_beans_ll_weixin, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_beans_tv_buy_now, "method 'onViewClicked'");
    buyNowView = view;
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
    PurchaseBeansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the guard.
    this.target = null;

    target.imgAliPay = null;
    target.imgWeiXin = null;

    // Listeners capture the activity, so each one is detached to stop its view from keeping the
    // activity reachable.
    alipaySelectView.setOnClickListener(null);
    alipaySelectView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    weixinSelectView.setOnClickListener(null);
    weixinSelectView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
  }
}
