/*
 * Binds IncreaseRankingActivity's views for ButterKnife. The constructor looks up two payment
 * icons into the activity's fields. It also attaches click listeners to five layout views, and
 * each one forwards to the activity's single onViewClicked handler, which must tell them apart by
 * the clicked view. The five views are held here only so unbind can detach their listeners. unbind
 * may run once, after which the activity's icon fields are null.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class IncreaseRankingActivity_ViewBinding implements Unbinder {
  private IncreaseRankingActivity target;

  /**
   * Kept so unbind can remove this listener; the activity itself holds no reference to these
   * clickable containers.
   */
  private View viewAliPaySelect;

  private View viewAliPay;

  private View viewWeiXinSelect;

  private View viewWeiXin;

  private View viewImmediateRecharge;

  @UiThread
  public IncreaseRankingActivity_ViewBinding(IncreaseRankingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseRankingActivity_ViewBinding(final IncreaseRankingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.imgAliPay = Utils.findRequiredViewAsType(source, R.id.increase_ranking_img_alipay, "field 'imgAliPay'", ImageView.class);
    target.imgWeiXin = Utils.findRequiredViewAsType(source, R.id.increase_ranking_img_weixin, "field 'imgWeiXin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.increase_ranking_ll_alipay_select, "method 'onViewClicked'");
    viewAliPaySelect = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_ranking_ll_alipay, "method 'onViewClicked'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_ranking_ll_weixin_select, "method 'onViewClicked'");
    viewWeiXinSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_ranking_ll_weixin, "method 'onViewClicked'");
    viewWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_ranking_tv_immediate_recharge, "method 'onViewClicked'");
    viewImmediateRecharge = view;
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
    IncreaseRankingActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    target.imgAliPay = null;
    target.imgWeiXin = null;

    // Detaching listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    viewAliPaySelect.setOnClickListener(null);
    viewAliPaySelect = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewWeiXinSelect.setOnClickListener(null);
    viewWeiXinSelect = null;
    viewWeiXin.setOnClickListener(null);
    viewWeiXin = null;
    viewImmediateRecharge.setOnClickListener(null);
    viewImmediateRecharge = null;
  }
}
