/*
 * Binds LoginActivity's fields to views by id and routes clicks on four views to onViewClicked
 * through DebouncingOnClickListener. The view2131232327 to view2131232331 fields keep each clicked
 * view so that unbind can detach its listener and clear the activity's fields.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131232327;

    private View view2131232330;

    private View view2131232331;

    private View view2131232328;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the binding in that error.
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.login_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_tv_get_code, "field 'loginTvGetCode' and method 'onViewClicked'");
        target.loginTvGetCode = Utils.castView(view, R.id.login_tv_get_code, "field 'loginTvGetCode'", TextView.class);
        // The get-code view is both a bound field and a click target, so it is stored for unbind
        // like the other three.
        view2131232330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_into, "method 'onViewClicked'");
        view2131232331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_explain_one, "method 'onViewClicked'");
        view2131232327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_explain_two, "method 'onViewClicked'");
        view2131232328 = view;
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
        LoginActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, loginTvGetCode is null, which is why TimeCount checks it before each update.
        target.edtPhoneNumber = null;
        target.edtVerificationCode = null;
        target.loginTvGetCode = null;

        // Removing each listener drops the listener's reference to the activity.
        view2131232330.setOnClickListener(null);
        view2131232330 = null;
        view2131232331.setOnClickListener(null);
        view2131232331 = null;
        view2131232327.setOnClickListener(null);
        view2131232327 = null;
        view2131232328.setOnClickListener(null);
        view2131232328 = null;
    }
}
