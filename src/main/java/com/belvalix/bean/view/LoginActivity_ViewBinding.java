/*
 * Binds LoginActivity's six view fields and click handling to views found under a root view. The
 * one-argument constructor uses the activity window's decor view as that root. Clicks on nine
 * views all go to target.onViewClicked, and each of those views is kept so unbind can detach its
 * listener. unbind clears the fields and listeners and can succeed only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

import github.ll.view.FloatOnKeyboardLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    private LoginActivity target;

    /**
     * The nine clickable views are kept only so unbind can remove their listeners; their listeners
     * are ButterKnife DebouncingOnClickListeners, which drop clicks that come in quick succession.
     */
    private View view7f080866;
    private View view7f08086a;
    private View view7f080863;
    private View view7f080868;
    private View view7f080867;
    private View view7f080869;
    private View view7f080865;
    private View view7f080860;
    private View view7f080861;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // description string is part of that error message.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.login_edt_pwd, "field 'edtPwd'", EditText.class);
        target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", FloatOnKeyboardLayout.class);
        // The login button is both a field and a click target, so it is found once, cast into the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
        view7f080866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.login_tv_english, "field 'tvEnglish'", TextView.class);
        target.cbxAgree = Utils.findRequiredViewAsType(source, R.id.login_cbx_agree, "field 'cbxAgree'", CheckBox.class);
        // The remaining eight views are click targets only; none is assigned to a field of the
        // activity.
        view = Utils.findRequiredView(source, R.id.login_tv_register_immediately, "method 'onViewClicked'");
        view7f08086a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_disclaimer, "method 'onViewClicked'");
        view7f080863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_privacy, "method 'onViewClicked'");
        view7f080868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_one_click_login, "method 'onViewClicked'");
        view7f080867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_psychological_counseling, "method 'onViewClicked'");
        view7f080869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "method 'onViewClicked'");
        view7f080865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_ll_QQ_login, "method 'onViewClicked'");
        view7f080860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_ll_weChat_login, "method 'onViewClicked'");
        view7f080861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first so a repeated call fails fast. Then the fields are nulled
        // and every listener removed, so the views no longer hold references back to the activity.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtPwd = null;
        target.loginRl = null;
        target.tvLogin = null;
        target.tvEnglish = null;
        target.cbxAgree = null;

        view7f080866.setOnClickListener(null);
        view7f080866 = null;
        view7f08086a.setOnClickListener(null);
        view7f08086a = null;
        view7f080863.setOnClickListener(null);
        view7f080863 = null;
        view7f080868.setOnClickListener(null);
        view7f080868 = null;
        view7f080867.setOnClickListener(null);
        view7f080867 = null;
        view7f080869.setOnClickListener(null);
        view7f080869 = null;
        view7f080865.setOnClickListener(null);
        view7f080865 = null;
        view7f080860.setOnClickListener(null);
        view7f080860 = null;
        view7f080861.setOnClickListener(null);
        view7f080861 = null;
    }
}
