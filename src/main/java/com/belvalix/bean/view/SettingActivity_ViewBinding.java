/*
 * Connects a SettingActivity to the views of its settings screen. The two-argument constructor
 * fills three of the activity's fields: a cache text, a close-data image and a check-updates text.
 * It also gives thirteen views a debouncing click listener, and every listener forwards to
 * target.onViewClicked. Each clickable view is also kept in one of this class's own fields, so
 * unbind can remove its listener later. unbind may run only once after construction, and a second
 * call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind tells that the
   * bindings are already gone.
   */
  private SettingActivity target;

  /**
   * Each view2131... field holds one clickable view only so that unbind can detach its listener.
   * No other code in this class reads these fields.
   */
  private View view2131230931;

  private View view2131231175;

  private View view2131231176;

  private View view2131231173;

  private View view2131231174;

  private View view2131230932;

  private View view2131231179;

  private View view2131231178;

  private View view2131230930;

  private View view2131231177;

  private View view2131231181;

  private View view2131231180;

  private View view2131230933;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the views can be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another type. The quoted text
    // names the field in that error message.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'tvCache'", TextView.class);
    // A single lookup serves both the imgCloseData field and its click listener. castView then
    // checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.setting_img_close_data, "field 'imgCloseData' and method 'onViewClicked'");
    target.imgCloseData = Utils.castView(view, R.id.setting_img_close_data, "field 'imgCloseData'", ImageView.class);
    view2131230931 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor argument, not this.target. Every listener routes to the
        // same onViewClicked method, which tells the views apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvCheckUpdates = Utils.findRequiredViewAsType(source, R.id.setting_tv_check_updates, "field 'tvCheckUpdates'", TextView.class);
    // From here on, most views get only a listener and no activity field, because the activity
    // needs them only as click sources.
    view = Utils.findRequiredView(source, R.id.setting_ll_notice_setting, "method 'onViewClicked'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_clear_cache, "method 'onViewClicked'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_disclaimer, "method 'onViewClicked'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_privacy, "method 'onViewClicked'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_img_about_us, "method 'onViewClicked'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_account_cancellation, "method 'onViewClicked'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_about_us, "method 'onViewClicked'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_check_updates, "method 'onViewClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_anti_fraud_manual, "method 'onViewClicked'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_customer_service_message, "method 'onViewClicked'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit-login text is bound here like the row views, and it also goes through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_tv_exit_login, "method 'onViewClicked'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll_language_switch, "method 'onViewClicked'");
    view2131230933 = view;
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
    // Copies target to a local before nulling the field. The field then blocks a second unbind,
    // while the local is still used to clear the activity's views.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views from this layout after
    // unbind.
    target.tvCache = null;
    target.imgCloseData = null;
    target.tvCheckUpdates = null;

    // Each listener is removed before its field is dropped, so a late click can no longer reach
    // the activity.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
  }
}
