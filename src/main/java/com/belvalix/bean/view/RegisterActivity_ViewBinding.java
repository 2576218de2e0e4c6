/*
 * Connects RegisterActivity to its layout. The constructor finds eight views and stores them in
 * the activity's fields, then gives eight click targets listeners that all call onViewClicked. The
 * get-code view is both a field and a click target. unbind undoes both and may run only once per
 * instance.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; a null value marks the bindings as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * The click targets are held here only so unbind can remove their listeners.
   */
  private View viewGetVerificationCode;

  private View viewRegister;

  private View viewLogin;

  private View viewQqLogin;

  private View viewWeChatLogin;

  private View viewDisclaimer;

  private View viewPrivacy;

  private View viewPsychologyLogin;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.register_edt_phone, "field 'edtPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.register_tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    // Looked up untyped first because the same view gets a click listener and is also stored,
    // after castView, as a TextView field.
    view = Utils.findRequiredView(source, R.id.register_tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.register_tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the first has
    // finished, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.register_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The register button has no activity field; it exists here only as a click target.
    view = Utils.findRequiredView(source, R.id.register_tv_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll_QQ_login, "method 'onViewClicked'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ll_weChat_login, "method 'onViewClicked'");
    viewWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_disclaimer, "method 'onViewClicked'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_psychology_login, "method 'onViewClicked'");
    viewPsychologyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call. It nulls the activity's fields and removes every listener, so the
   * views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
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

    // Each listener is removed before its reference is dropped; the order between the eight views
    // does not matter.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewPsychologyLogin.setOnClickListener(null);
    viewPsychologyLogin = null;
  }
}
