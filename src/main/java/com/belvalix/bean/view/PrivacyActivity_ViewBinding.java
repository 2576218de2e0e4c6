/*
 * Binds the consent layout's summary text, content panel and background view into PrivacyActivity,
 * and routes the cancel and agree buttons to onViewClicked through debouncing listeners. Every
 * lookup throws if its id is missing, so the activity's layout must contain all five ids. unbind
 * clears the fields and listeners once; a second call throws IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;
    private View viewCancel;
    private View viewAgree;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity) {
        // Uses the window's decor view as the search root, so the ids must be in the activity's
        // content.
        this(privacyActivity, privacyActivity.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;
        target.tvUserPrivacyPolicySummary = Utils.findRequiredViewAsType(source, R.id.privacy_tv_user_privacy_policy_summary, "field 'tvUserPrivacyPolicySummary'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.privacy_ll_content, "field 'llContent'", LinearLayout.class);
        // viewBg is bound as a plain View, so its lookup checks only that the id exists.
        target.viewBg = Utils.findRequiredView(source, R.id.privacy_view_bg, "field 'viewBg'");
        View view = Utils.findRequiredView(source, R.id.privacy_tv_cancel, "method 'onViewClicked'");
        this.viewCancel = view;
        // Clicks are debounced here and filtered again by the aspect inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View viewAgree = Utils.findRequiredView(source, R.id.privacy_tv_agree, "method 'onViewClicked'");
        this.viewAgree = viewAgree;
        viewAgree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvUserPrivacyPolicySummary = null;
            target.llContent = null;
            target.viewBg = null;
            // Detaching the listeners removes the views' references to the activity held through
            // the anonymous listeners.
            this.viewCancel.setOnClickListener(null);
            this.viewCancel = null;
            this.viewAgree.setOnClickListener(null);
            this.viewAgree = null;
            return;
        }
        // Reached only when target is already null, which means unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
