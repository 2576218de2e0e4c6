/*
 * Connects ResetPwdActivity's annotated fields to views found under a root view and attaches two
 * click listeners that call onViewClicked. The one-argument constructor uses the activity's decor
 * view as the root. Each lookup throws, naming the field, if the id is missing or the view has the
 * wrong type. unbind clears every field and detaches both listeners.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f080ae2;

  private View view7f080ae1;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_phone, "field 'edtPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.reset_pwd_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.reset_pwd_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view7f080ae2 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The confirm view has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.reset_pwd_tv_confirm, "method 'onViewClicked'");
    view7f080ae1 = view;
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
    ResetPwdActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.tvPhone = null;
    target.edtVerificationCode = null;
    target.tvVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.edtPwd = null;
    target.titleIBtnBack = null;
    target.titleTvTitle = null;

    view7f080ae2.setOnClickListener(null);
    view7f080ae2 = null;
    view7f080ae1.setOnClickListener(null);
    view7f080ae1 = null;
  }
}
