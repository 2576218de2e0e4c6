/*
 * Binds PrivacyManagementMyActivity's tab layout and ViewPager fields to views under a source
 * view, and sends taps on the back image to onViewClicked through a DebouncingOnClickListener.
 * unbind reverses both steps and may be called only once.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belvalix.bean.R;

public class PrivacyManagementMyActivity_ViewBinding implements Unbinder {
    private PrivacyManagementMyActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View viewBack;

    @UiThread
    public PrivacyManagementMyActivity_ViewBinding(PrivacyManagementMyActivity target) {
        // Uses the decor view, so it must be created after setContentView has filled the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyManagementMyActivity_ViewBinding(final PrivacyManagementMyActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, with the quoted text naming the field.
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.privacy_management_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.privacyManagementVp = Utils.findRequiredViewAsType(source, R.id.privacy_management_vp, "field 'privacyManagementVp'", ViewPager.class);
        viewBack = Utils.findRequiredView(source, R.id.privacy_management_img_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyManagementMyActivity target = this.target;
        // A repeat call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTabLayout = null;
        target.privacyManagementVp = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
