/*
 * Connects HoldHandsSettingActivity's layout to it. Two text views are stored in fields, and five
 * views in all get debouncing click listeners that pass the clicked view to onViewClicked: those
 * two plus three rows with no field. The five viewNNN fields keep those views so unbind can remove
 * the listeners. unbind may run only once; a second call throws because target is cleared first.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class HoldHandsSettingActivity_ViewBinding implements Unbinder {
  private HoldHandsSettingActivity target;

  private View view916;

  private View view897;

  private View view910;

  private View view913;

  private View view907;

  @UiThread
  public HoldHandsSettingActivity_ViewBinding(HoldHandsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoldHandsSettingActivity_ViewBinding(final HoldHandsSettingActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped and then cast, because the same view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.hold_hands_setting_tv_instructions, "field 'tvInstructions' and method 'onViewClicked'");
    target.tvInstructions = Utils.castView(view, R.id.hold_hands_setting_tv_instructions, "field 'tvInstructions'", TextView.class);
    view916 = view;
    // Every listener calls the same onViewClicked with the view, so the activity must branch on
    // which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_setting_tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.hold_hands_setting_tv_promise, "field 'tvPromise'", TextView.class);
    view897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The show, contact and records rows are click targets only, held just by their viewNNN
    // fields.
    view = Utils.findRequiredView(source, R.id.hold_hands_setting_ll_show, "method 'onViewClicked'");
    view910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_setting_ll_contact, "method 'onViewClicked'");
    view913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hold_hands_setting_ll_records, "method 'onViewClicked'");
    view907 = view;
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
    HoldHandsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInstructions = null;
    target.tvPromise = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity.
    view916.setOnClickListener(null);
    view916 = null;
    view897.setOnClickListener(null);
    view897 = null;
    view910.setOnClickListener(null);
    view910 = null;
    view913.setOnClickListener(null);
    view913 = null;
    view907.setOnClickListener(null);
    view907 = null;
  }
}
