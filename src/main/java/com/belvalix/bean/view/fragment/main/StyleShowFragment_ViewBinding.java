/*
 * Looks up three views of a StyleShowFragment in its inflated layout and stores them in the
 * fragment's fields. It also routes clicks on two more views to the fragment's single
 * onViewClicked handler, and unbind undoes all of this. Each required lookup throws if its id is
 * missing from the source view. The two view fields keep the click targets only so that unbind can
 * detach their listeners later.
 */
package com.belvalix.bean.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StyleShowFragment_ViewBinding implements Unbinder {
    private StyleShowFragment target;

    /**
     * Held only so that unbind can remove the click listener; the fragment itself never sees these
     * views.
     */
    private View view7f1102db;
    private View view7f11076c;

    @UiThread
    public StyleShowFragment_ViewBinding(final StyleShowFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.style_show_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.style_show_prv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.style_show_tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.style_show_tv_past_events, "method 'onViewClicked'");
        view7f1102db = view;
        // The debouncing listener drops rapid repeat clicks. Both views share one handler, which
        // receives the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.style_show_tv_upload_photo, "method 'onViewClicked'");
        view7f11076c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StyleShowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields are cleared means any second unbind call hits the
        // exception above.
        this.target = null;

        target.mRefreshLayout = null;
        target.rvPeople = null;
        target.tvEmpty = null;

        // Detaching the listeners drops the anonymous classes, which hold the fragment through the
        // captured final target.
        view7f1102db.setOnClickListener(null);
        view7f1102db = null;
        view7f11076c.setOnClickListener(null);
        view7f11076c = null;
    }
}
