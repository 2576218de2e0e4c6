/*
 * Binds SignInActivity's six view fields from the given root. The two images also get debounced
 * click listeners, and both forward to onViewClicked. Both clickable views are kept in fields so
 * unbind can remove their listeners. unbind can run once, and a second call throws.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131231652;

  private View view2131231651;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the imgContinueDays field and also receives the listener. castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.sign_in_img_continue_days, "field 'imgContinueDays' and method 'onViewClicked'");
    target.imgContinueDays = Utils.castView(view, R.id.sign_in_img_continue_days, "field 'imgContinueDays'", ImageView.class);
    view2131231652 = view;
    // Repeated clicks fired before the first is handled are dropped, so a double tap sends only
    // one sign-in request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barDays = Utils.findRequiredViewAsType(source, R.id.sign_in_bar_days, "field 'barDays'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sign_in_img_red_envelope, "field 'imgRedEnvelope' and method 'onViewClicked'");
    target.imgRedEnvelope = Utils.castView(view, R.id.sign_in_img_red_envelope, "field 'imgRedEnvelope'", ImageView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barEnvelope = Utils.findRequiredViewAsType(source, R.id.sign_in_bar_envelope, "field 'barEnvelope'", ProgressBar.class);
    target.tvContinueDays = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_continue_days, "field 'tvContinueDays'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of clearing
    // the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContinueDays = null;
    target.barDays = null;
    target.imgRedEnvelope = null;
    target.barEnvelope = null;
    target.tvContinueDays = null;
    target.tvDescribe = null;

    // Each listener is detached before its reference is dropped, so a click can no longer reach
    // the activity after unbind.
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
