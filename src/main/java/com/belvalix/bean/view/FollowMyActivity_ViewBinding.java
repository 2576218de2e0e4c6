/*
 * Binds FollowMyActivity's tab layout and pager fields from the layout and sends follow_img_back
 * clicks through a DebouncingOnClickListener to the no-argument onViewClicked. unbind clears those
 * fields and the listener, and may run only once.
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

public class FollowMyActivity_ViewBinding implements Unbinder {
    private FollowMyActivity target;

    private View view7f0802ae;

    @UiThread
    public FollowMyActivity_ViewBinding(FollowMyActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowMyActivity_ViewBinding(final FollowMyActivity target, View source) {
        this.target = target;

        View view;
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.follow_xTabLayout, "field 'xTabLayout'", XTabLayout.class);
        target.followVp = Utils.findRequiredViewAsType(source, R.id.follow_vp, "field 'followVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.follow_img_back, "method 'onViewClicked'");
        view7f0802ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped because onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowMyActivity target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTabLayout = null;
        target.followVp = null;

        view7f0802ae.setOnClickListener(null);
        view7f0802ae = null;
    }
}
