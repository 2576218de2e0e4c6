/*
 * Connects a ResetPwdMyActivity to its layout. The two-argument constructor stores eight views in
 * the activity's fields and attaches click listeners to the get-code and confirm views, both
 * forwarding to onViewClicked. The two click views are also kept here so unbind can detach their
 * listeners and clear every reference. unbind may be called only once, and construction needs the
 * content view to be set already.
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

public class ResetPwdMyActivity_ViewBinding implements Unbinder {
  private ResetPwdMyActivity target;

  private View tvGetVerificationCodeView;

  private View tvConfirmView;

  @UiThread
  public ResetPwdMyActivity_ViewBinding(ResetPwdMyActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdMyActivity_ViewBinding(final ResetPwdMyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes each required lookup throw, and the quoted text
    // names the field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_phone, "field 'edtPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.reset_pwd_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Both listeners call onViewClicked, which hands the click on to SingleClickAspect. A click
    // therefore passes the debounce filter here and the aspect's check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    ResetPwdMyActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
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

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
