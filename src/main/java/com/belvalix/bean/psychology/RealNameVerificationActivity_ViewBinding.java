/*
 * Wires RealNameVerificationActivity to its layout. It looks up the phone, name and identity views
 * and assigns them to the activity's fields, and it routes taps on the confirm view to
 * onViewClicked through ButterKnife's debouncing listener. unbind reverses this once, nulling the
 * fields and detaching the listener.
 */
package com.belvalix.bean.psychology;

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
    private View viewConfirm;

    @UiThread
    public RealNameVerificationActivity_ViewBinding(RealNameVerificationActivity target) {
        // Without a given view, lookups start from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameVerificationActivity_ViewBinding(final RealNameVerificationActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // description string names the field or method in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.real_name_verification_tv_phone, "field 'tvPhone'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.real_name_verification_edt_name, "field 'edtName'", EditText.class);
        target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.real_name_verification_edt_identity, "field 'edtIdentity'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.real_name_verification_tv_confirm, "method 'onViewClicked'");
        this.viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameVerificationActivity target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvPhone = null;
            target.edtName = null;
            target.edtIdentity = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
        }
    }
}
