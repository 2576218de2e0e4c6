/*
 * Binds the views of a PayHoldHandsActivity by id inside a source view, assigns them to the
 * activity's fields, and sends clicks from seven views to the activity's single onViewClicked
 * method. The constructor does all of the binding at once. unbind reverses it a single time: it
 * drops the target reference, nulls each bound field, then detaches and forgets every click
 * listener. A second unbind throws IllegalStateException because the target is already null.
 */
package com.belvalix.bean.payment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class PayHoldHandsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private PayHoldHandsActivity target;

  /**
   * The views given click listeners are kept here only so unbind can detach them; the wechat and
   * alipay ones are layouts with no matching activity field.
   */
  private View instructionsClickView;
  private View promiseClickView;
  private View settingClickView;
  private View backClickView;
  private View openClickView;
  private View wechatClickView;
  private View alipayClickView;

  @UiThread
  public PayHoldHandsActivity_ViewBinding(PayHoldHandsActivity target) {
    // Uses the window's decor view so lookups cover the whole window; the layout must already be
    // inflated, since each required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHoldHandsActivity_ViewBinding(final PayHoldHandsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a LinearLayout; the quoted description names
    // the field in that error message.
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_ll_success, "field 'llSuccess'", LinearLayout.class);
    // The untyped view is fetched first so that one instance can be both cast into the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_tv_holding_instructions, "field 'tvHoldingInstructions' and method 'onViewClicked'");
    target.tvHoldingInstructions = Utils.castView(view, R.id.pay_hold_hands_tv_holding_instructions, "field 'tvHoldingInstructions'", TextView.class);
    instructionsClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view shares this one handler, so onViewClicked must tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_tv_holding_promise, "field 'tvHoldingPromise' and method 'onViewClicked'");
    target.tvHoldingPromise = Utils.castView(view, R.id.pay_hold_hands_tv_holding_promise, "field 'tvHoldingPromise'", TextView.class);
    promiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_tv_holding_setting, "field 'tvHoldingSetting' and method 'onViewClicked'");
    target.tvHoldingSetting = Utils.castView(view, R.id.pay_hold_hands_tv_holding_setting, "field 'tvHoldingSetting'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.pay_hold_hands_tv_back, "field 'tvBack'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment icons are bound without listeners; taps on those rows are handled by the wechat
    // and alipay layouts bound below.
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_img_alipay, "field 'imgAlipay'", ImageView.class);
    target.llPurchase = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_ll_purchase, "field 'llPurchase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.pay_hold_hands_tv_open, "field 'tvOpen'", TextView.class);
    openClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_img_photo, "field 'imgPhoto'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.pay_hold_hands_tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Bound for clicks only: no activity field receives this layout, so wechatClickView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_ll_wechat, "method 'onViewClicked'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hold_hands_ll_alipay, "method 'onViewClicked'");
    alipayClickView = view;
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
    PayHoldHandsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call fails at the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after the bindings are released.
    target.llSuccess = null;
    target.tvHoldingInstructions = null;
    target.tvHoldingPromise = null;
    target.tvHoldingSetting = null;
    target.tvBack = null;
    target.imgWechat = null;
    target.imgAlipay = null;
    target.llPurchase = null;
    target.tvOpen = null;
    target.imgPhoto = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;

    // Each anonymous listener captures target, so a view keeping its listener would keep the
    // activity reachable.
    instructionsClickView.setOnClickListener(null);
    instructionsClickView = null;
    promiseClickView.setOnClickListener(null);
    promiseClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    openClickView.setOnClickListener(null);
    openClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
  }
}
