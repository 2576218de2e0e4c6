/*
 * Connects a RegisterMyActivity to the views of its layout. The two-argument constructor looks up
 * eight views by resource id and stores them in the activity's fields. It also attaches click
 * listeners to eight views, and each one forwards to the activity's single onViewClicked method.
 * The clickable views are also kept in this object's fields so that unbind can later detach their
 * listeners and clear every reference. Construction needs the activity's content view to be set
 * already, and unbind may be called only once.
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

public class RegisterMyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RegisterMyActivity target;

  /**
   * This and the click-view fields below are kept only so unbind can remove the listeners attached
   * in the constructor.
   */
  private View tvGetVerificationCodeView;

  private View tvRegisterView;

  private View tvLoginView;

  private View llQqLoginView;

  private View llWeChatLoginView;

  private View tvDisclaimerView;

  private View tvPrivacyView;

  private View tvPsychologyLoginView;

  @UiThread
  public RegisterMyActivity_ViewBinding(RegisterMyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterMyActivity_ViewBinding(final RegisterMyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is of another type,
    // and the quoted text names the field in that error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.register_edt_phone, "field 'edtPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    // This view is both a bound field and a click target, so it is found once untyped and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.register_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.register_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Every listener in this constructor calls the same onViewClicked, so that method must tell
    // the views apart by id. DebouncingOnClickListener filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.register_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // Views bound only for clicks are not stored on the activity, only in this binding's own
    // fields.
    view = Utils.findRequiredView(source, R.id.register_tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll_QQ_login, "method 'onViewClicked'");
    llQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll_weChat_login, "method 'onViewClicked'");
    llWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_disclaimer, "method 'onViewClicked'");
    tvDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_psychology_login, "method 'onViewClicked'");
    tvPsychologyLoginView = view;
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
    RegisterMyActivity target = this.target;
    // Clearing target first makes any later call fail here instead of reaching views that are
    // already nulled.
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llQqLoginView.setOnClickListener(null);
    llQqLoginView = null;
    llWeChatLoginView.setOnClickListener(null);
    llWeChatLoginView = null;
    tvDisclaimerView.setOnClickListener(null);
    tvDisclaimerView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvPsychologyLoginView.setOnClickListener(null);
    tvPsychologyLoginView = null;
  }
}
