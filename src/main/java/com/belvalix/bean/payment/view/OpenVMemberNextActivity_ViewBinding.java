/*
 * Binds the VIP membership payment screen's views into the activity's fields and wires five click
 * targets to its onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * resolves each required view under the root and assigns eleven fields. The two payment icons are
 * both fields and click targets, while the two payment rows and the pay button are click targets
 * only. Private references to the five clickable views let unbind detach their listeners, and
 * unbind clears everything once and throws if called again.
 */
package com.belvalix.bean.payment.view;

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

public class OpenVMemberNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which uses it to detect a repeated call.
   */
  private OpenVMemberNextActivity target;

  private View imgPaymentWeiXinView;

  private View imgPaymentAliPayView;

  private View llPaymentWeiXinView;

  private View llPaymentAliPayView;

  private View tvPayView;

  @UiThread
  public OpenVMemberNextActivity_ViewBinding(OpenVMemberNextActivity target) {
    // With only the activity given, the search root is the window's decor view, so any id in the
    // activity's layout hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVMemberNextActivity_ViewBinding(final OpenVMemberNextActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or its view has another class, so
    // a layout mismatch fails during binding.
    target.rl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'rl'", RelativeLayout.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_img_bg, "field 'imgBg'", ImageView.class);
    target.llWhole = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_ll_whole, "field 'llWhole'", LinearLayout.class);
    target.svWhole = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_sv_whole, "field 'svWhole'", ScrollView.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_price, "field 'tvPrice'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_year, "field 'tvYear'", TextView.class);
    // The icon is looked up once and used twice: castView checks its type for the field, and the
    // same view also receives the click listener, which is why the message names both uses.
    view = Utils.findRequiredView(source, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin' and method 'onViewClicked'");
    target.imgPaymentWeiXin = Utils.castView(view, R.id.open_vip_member_next_img_payment_weiXin, "field 'imgPaymentWeiXin'", ImageView.class);
    imgPaymentWeiXinView = view;
    // Each listener forwards to onViewClicked, which tells its sources apart by id; the debouncing
    // listener drops clicks that arrive in quick succession.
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
    // The privileges view must be a BridgeWebView, so a plain WebView under that id would fail
    // this type check.
    target.tvDiamondMemberPrivileges = Utils.findRequiredViewAsType(source, R.id.open_vip_member_next_tv_diamond_member_privileges, "field 'tvDiamondMemberPrivileges'", BridgeWebView.class);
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
    OpenVMemberNextActivity target = this.target;
    // Reading and nulling the target first makes a second unbind throw instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous class that captured the final target, so these
    // views no longer reference the activity through it.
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
