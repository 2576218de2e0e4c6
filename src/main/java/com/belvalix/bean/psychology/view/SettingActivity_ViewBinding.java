/*
 * Connects SettingActivity's cache size, close-data image and update label to its layout. It
 * routes taps on every settings row, including logout, to target.onViewClicked. The constructor
 * does the lookups and attaches the listeners; unbind undoes them and throws if called twice.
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
 * Binds the cache size, notice switch and update labels; every settings row goes to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Ten ids. The close-data and about-us images are tap targets of their own beside the rows, and
   * the close-data image is also kept as a field.
   */
  private static final int[] CLICKS = {
      R.id.setting_img_close_data, R.id.setting_ll_disclaimer, R.id.setting_ll_clear_cache,
      R.id.setting_img_about_us, R.id.setting_ll_about_us, R.id.setting_ll_check_updates,
      R.id.setting_ll_anti_fraud_manual, R.id.setting_ll_customer_service_message, R.id.setting_ll_notice_setting,
      R.id.setting_tv_exit_login};

  private SettingActivity target;

  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'tvCache'", TextView.class);
    target.imgCloseData = Utils.findRequiredViewAsType(source, R.id.setting_img_close_data, "field 'imgCloseData'", ImageView.class);
    target.tvCheckUpdates = Utils.findRequiredViewAsType(source, R.id.setting_tv_check_updates, "field 'tvCheckUpdates'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      // Debounced, so quick repeat taps on a row are handled once.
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvCache = null;
    target.imgCloseData = null;
    target.tvCheckUpdates = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Dropping each listener releases the activity it captured.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
