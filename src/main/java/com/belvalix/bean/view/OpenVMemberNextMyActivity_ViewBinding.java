/*
 * Binds the activity's fields to views under a given root and routes clicks on five payment-screen
 * views to onViewClicked through DebouncingOnClickListener. The constructor looks up each view and
 * throws if an id is missing. It keeps every clickable view so that unbind can detach its
 * listener. unbind nulls the activity fields and the stored views, and it can run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belvalix.bean.R;

public class OpenVMemberNextMyActivity_ViewBinding implements Unbinder {
  private OpenVMemberNextMyActivity target;

  private View imgPaymentWeiXinView;

  private View imgPaymentAliPayView;

  private View llPaymentWeiXinView;

  private View llPaymentAliPayView;

  private View tvPayView;

  @UiThread
  public OpenVMemberNextMyActivity_ViewBinding(OpenVMemberNextMyActivity target) {
    // Uses the window's decor view as the root, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVMemberNextMyActivity_ViewBinding(final OpenVMemberNextMyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class and throws if the view is absent or of
    // another type.
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_img_bg, "field 'imgBg'", ImageView.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_ll_whole, "field 'llWhole'", LinearLayout.class);
    target.svWhole = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_sv_whole, "field 'svWhole'", ScrollView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_price, "field 'tvPrice'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_year, "field 'tvYear'", TextView.class);
    // Image views that are both fields and click targets are looked up once and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin' and method 'onViewClicked'");
    target.imgPaymentWeiXin = Utils.castView(view, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
    imgPaymentWeiXinView = view;
    // DebouncingOnClickListener ignores further bound clicks until the re-enable it posts on the
    // first click has run, and SingleClickAspect filters again inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_img_payment_aliPay, "field 'imgPaymentAliPay' and method 'onViewClicked'");
    target.imgPaymentAliPay = Utils.castView(view, R.id.open_vip_member_next_img_payment_aliPay, "field 'imgPaymentAliPay'", ImageView.class);
    imgPaymentAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiamondMemberPrivileges = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_diamond_member_privileges, "field 'tvDiamondMemberPrivileges'", BridgeWebView.class);
    // Row views are only click targets, so they are kept in fields solely so that unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_ll_payment_weiXin, "method 'onViewClicked'");
    llPaymentWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_ll_payment_aliPay, "method 'onViewClicked'");
    llPaymentAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    OpenVMemberNextMyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references. The listeners, which capture
    // target, are detached next so that the views no longer hold them.
    target.rl = null;
    target.titleIBtnBack = null;
    target.imgBg = null;
    target.llWhole = null;
    target.svWhole = null;
    target.titleTvTitle = null;
    target.tvPrice = null;
    target.tvYear = null;
    target.imgPaymentWeiXin = null;
    target.imgPaymentAliPay = null;
    target.tvDiamondMemberPrivileges = null;

    imgPaymentWeiXinView.setOnClickListener(null);
    imgPaymentWeiXinView = null;
    imgPaymentAliPayView.setOnClickListener(null);
    imgPaymentAliPayView = null;
    llPaymentWeiXinView.setOnClickListener(null);
    llPaymentWeiXinView = null;
    llPaymentAliPayView.setOnClickListener(null);
    llPaymentAliPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
