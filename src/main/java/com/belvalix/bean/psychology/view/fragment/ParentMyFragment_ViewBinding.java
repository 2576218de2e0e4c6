/*
 * Connects a ParentMyFragment to its inflated layout. The constructor looks up eight views by id
 * and stores them in the fragment's fields. It then attaches click listeners to seven more views,
 * and all of them forward to the fragment's single onViewClicked, which must tell them apart by
 * the view passed in. The clickable views are kept in fields only so unbind can detach their
 * listeners later. Binding has to happen on the UI thread once the layout exists, and unbind may
 * run once; a second call throws.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class ParentMyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is what marks the binding as
     * already released.
     */
    private ParentMyFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor, so unbind can later
     * remove the listener installed on it; the fragment never sees them.
     */
    private View view7f08077c;
    private View view7f08077d;
    private View view7f080781;
    private View view7f080780;
    private View view7f08077f;
    private View view7f08077e;
    private View view7f080784;

    @UiThread
    public ParentMyFragment_ViewBinding(final ParentMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given type, and the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.parent_my_tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.tvConnectNum = Utils.findRequiredViewAsType(source, R.id.parent_my_tv_connect_record, "field 'tvConnectNum'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.parent_my_tv_nickname, "field 'tvNickName'", TextView.class);
        target.tvTeachCity = Utils.findRequiredViewAsType(source, R.id.parent_my_tv_teach_city, "field 'tvTeachCity'", TextView.class);
        target.viewTitleRl = Utils.findRequiredViewAsType(source, R.id.view_title_rl, "field 'viewTitleRl'", RelativeLayout.class);
        target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_plus_right, "field 'titleTvRight'", TextView.class);
        target.titleIbtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleIbtnBack'", ImageButton.class);
        // Reused for each clickable view in turn; its current value is copied into the matching
        // field before the listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.parent_my_ll_attention, "method 'onViewClicked'");
        view7f08077c = view;
        // DebouncingOnClickListener ignores a repeated click that comes in before the first one
        // has been released, so a quick double tap normally reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so the fragment distinguishes the
                // seven targets by the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_my_ll_connect_record, "method 'onViewClicked'");
        view7f08077d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_my_ll_tv_nickname, "method 'onViewClicked'");
        view7f080781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_my_ll_teach_city, "method 'onViewClicked'");
        view7f080780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_my_ll_setting, "method 'onViewClicked'");
        view7f08077f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parent_my_ll_real_name_verification, "method 'onViewClicked'");
        view7f08077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit text view is wired exactly like the six row layouts above, to the same handler.
        view = Utils.findRequiredView(source, R.id.parent_my_tv_exit, "method 'onViewClicked'");
        view7f080784 = view;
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
        ParentMyFragment target = this.target;
        // Guards against a second unbind; copying target into a local first lets its fields still
        // be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are dropped here; the views themselves are left as they
        // are.
        target.tvTitle = null;
        target.tvAttentionNum = null;
        target.tvConnectNum = null;
        target.tvNickName = null;
        target.tvTeachCity = null;
        target.viewTitleRl = null;
        target.titleTvRight = null;
        target.titleIbtnBack = null;

        // Removing each listener matters because the anonymous listeners hold the fragment, which
        // the views would otherwise keep reachable.
        view7f08077c.setOnClickListener(null);
        view7f08077c = null;
        view7f08077d.setOnClickListener(null);
        view7f08077d = null;
        view7f080781.setOnClickListener(null);
        view7f080781 = null;
        view7f080780.setOnClickListener(null);
        view7f080780 = null;
        view7f08077f.setOnClickListener(null);
        view7f08077f = null;
        view7f08077e.setOnClickListener(null);
        view7f08077e = null;
        view7f080784.setOnClickListener(null);
        view7f080784 = null;
    }
}
