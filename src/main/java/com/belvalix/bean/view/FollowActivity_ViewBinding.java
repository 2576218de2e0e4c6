/*
 * Binds FollowActivity's tab layout and pager, and sends back-button clicks to its onViewClicked,
 * which finishes the activity; unbind clears the fields and removes the listener.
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

public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View imgBackClickView;

    @UiThread
    public FollowActivity_ViewBinding(FollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowActivity_ViewBinding(final FollowActivity target, View source) {
        this.target = target;

        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.follow_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.followVp = Utils.findRequiredViewAsType(source, R.id.follow_vp, "field 'followVp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.follow_img_back, "method 'onViewClicked'");
        imgBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed, to match the activity's no-argument handler.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTabLayout = null;
        target.followVp = null;

        // Done after the activity's fields are nulled, so the back view's listener no longer holds
        // the activity.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
    }
}
