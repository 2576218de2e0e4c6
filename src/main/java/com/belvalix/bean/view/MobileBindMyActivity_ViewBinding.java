/*
 * Binds eleven fields of MobileBindMyActivity to views found by id. It attaches click listeners to
 * four views (status, get-code, skip and confirm), each of which forwards to onViewClicked. It
 * keeps references to those four views so that unbind can detach their listeners before clearing
 * the activity's fields. Lookups are required, so a missing id or a view of the wrong type fails
 * while the binding is being constructed.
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

public class MobileBindMyActivity_ViewBinding implements Unbinder {
  private MobileBindMyActivity target;

  /**
   * statusView, getCodeView, skipView and confirmView are held only so that unbind can remove
   * their listeners.
   */
  private View statusView;

  private View getCodeView;

  private View skipView;

  private View confirmView;

  @UiThread
  public MobileBindMyActivity_ViewBinding(MobileBindMyActivity target) {
    // The window's decor view is the search root, so this constructor is only valid after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindMyActivity_ViewBinding(final MobileBindMyActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.mobile_bind_edt_phone, "field 'edtPhone'", EditText.class);
    // Looking the view up first and then calling castView lets the same view serve as both a field
    // and a click source; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.mobile_bind_tv_status, "field 'tvStatus'", TextView.class);
    statusView = view;
    // Each ButterKnife debouncing listener forwards to onViewClicked, where the click then also
    // passes through SingleClickAspect.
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
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.mobile_bind_tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.mobile_bind_edt_pwd, "field 'edtPwd'", EditText.class);
    target.titleIBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIBtnBack'", ImageButton.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // Confirm has no field, only a click listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.mobile_bind_tv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    MobileBindMyActivity target = this.target;
    // Copying target and nulling the field makes unbind one-shot; a second call throws.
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

    // Removing the listeners drops the anonymous classes that capture target, and nulling the view
    // references lets the views go as well.
    statusView.setOnClickListener(null);
    statusView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
