/*
 * Wires the mobile-binding screen's views into a MobileBindActivity and releases them again. The
 * constructor looks up each view by id under a root view and stores it in the activity's fields.
 * It attaches a debounced click listener to the status, get-verification-code, skip and confirm
 * views, and all four forward to the single onViewClicked method, which has to tell them apart by
 * the view it receives. unbind may run only once after binding; it clears the activity fields and
 * detaches those four listeners.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MobileBindActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MobileBindActivity target;

  /**
   * The four clicked views are kept only so unbind can remove their listeners later.
   */
  private View statusClickView;

  private View getVerificationCodeClickView;

  private View skipClickView;

  private View confirmClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MobileBindActivity_ViewBinding(MobileBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindActivity_ViewBinding(final MobileBindActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.mobile_bind_edt_phone, "field 'edtPhone'", EditText.class);
    // findRequiredView throws when no view with this id exists under source; the string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.mobile_bind_tv_status, "field 'tvStatus'", TextView.class);
    statusClickView = view;
    // Debounced, so a rapid repeat tap is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.mobile_bind_ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.mobile_bind_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.mobile_bind_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.mobile_bind_tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.mobile_bind_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getVerificationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.mobile_bind_tv_skip, "field 'tvSkip'", TextView.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.mobile_bind_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The confirm view has no activity field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_confirm, "method 'onViewClicked'");
    confirmClickView = view;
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
    MobileBindActivity target = this.target;
    // A second unbind fails here, before it could call setOnClickListener on the already-nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvStatus = null;
    target.llPwd = null;
    target.tvPhone = null;
    target.edtVerificationCode = null;
    target.tvVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSkip = null;
    target.edtPwd = null;
    target.titleIBtnBack = null;
    target.titleTvTitle = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    getVerificationCodeClickView.setOnClickListener(null);
    getVerificationCodeClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
