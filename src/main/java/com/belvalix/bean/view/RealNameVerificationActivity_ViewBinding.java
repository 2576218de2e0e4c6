/*
 * Connects RealNameVerificationActivity's phone, name and identity fields to their layout views
 * and routes clicks on the confirm view to the no-argument onViewClicked. unbind clears the fields
 * and detaches the listener, and can run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class RealNameVerificationActivity_ViewBinding implements Unbinder {
  private RealNameVerificationActivity target;

  /**
   * Kept only so unbind can detach the confirm view's listener, since the activity has no field
   * for it.
   */
  private View confirmView;

  @UiThread
  public RealNameVerificationActivity_ViewBinding(RealNameVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameVerificationActivity_ViewBinding(final RealNameVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.real_name_verification_tv_phone, "field 'tvPhone'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.real_name_verification_edt_name, "field 'edtName'", EditText.class);
    target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.real_name_verification_edt_identity, "field 'edtIdentity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_verification_tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameVerificationActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPhone = null;
    target.edtName = null;
    target.edtIdentity = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
