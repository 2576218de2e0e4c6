/*
 * Binds SmsLoginActivity's views. It looks up the phone field and the code view by id and gives
 * each of the four clickable views a debouncing listener that forwards to onViewClicked.
 * References to those clickable views are kept so that unbind can detach their listeners. unbind
 * works once, and a second call throws IllegalStateException.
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

public class SmsLoginActivity_ViewBinding implements Unbinder {
  private SmsLoginActivity target;

  private View loginTvGetCodeView;

  private View tvIntoView;

  private View qqLoginView;

  private View weChatLoginView;

  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field or method that needed it.
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sms_login_edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sms_login_tv_get_code, "field 'loginTvGetCode' and method 'onViewClicked'");
    target.loginTvGetCode = Utils.castView(view, R.id.sms_login_tv_get_code, "field 'loginTvGetCode'", TextView.class);
    loginTvGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_tv_into, "method 'onViewClicked'");
    tvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_img_QQ_login, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login_img_weChat_login, "method 'onViewClicked'");
    weChatLoginView = view;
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
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.edtPhoneNumber = null;
    target.loginTvGetCode = null;

    // Removing the listeners drops the views' references back to the activity.
    loginTvGetCodeView.setOnClickListener(null);
    loginTvGetCodeView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
