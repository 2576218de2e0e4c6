/*
 * Binds StatusActivity's view fields by looking up each id in a given root view, and wires the
 * back-remarks text to onViewClicked; unbind reverses both. Every lookup is required, so a layout
 * lacking one of these ids fails during binding rather than leaving a null field. The click goes
 * through ButterKnife's DebouncingOnClickListener, which drops clicks that arrive too quickly
 * after one another.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class StatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private StatusActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View tvBackRemarksView;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    // Uses the window's decor view as root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.status_tv_state, "field 'tvState'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.status_tv_remarks, "field 'tvRemarks'", TextView.class);
    // Looked up as a plain View first because it needs both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.status_tv_back_remarks, "field 'tvBackRemarks' and method 'onViewClicked'");
    target.tvBackRemarks = Utils.castView(view, R.id.status_tv_back_remarks, "field 'tvBackRemarks'", TextView.class);
    tvBackRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.status_ll_remarks, "field 'llRemarks'", LinearLayout.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.status_tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.status_tv_blank, "field 'tvBlank'", TextView.class);
    target.llBindPhone = Utils.findRequiredViewAsType(source, R.id.status_ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIBtnBack = null;
    target.titleTvTitle = null;
    target.tvState = null;
    target.tvRemarks = null;
    target.tvBackRemarks = null;
    target.llRemarks = null;
    target.tvBindPhone = null;
    target.tvBlank = null;
    target.llBindPhone = null;

    tvBackRemarksView.setOnClickListener(null);
    tvBackRemarksView = null;
  }
}
