/*
 * Connects ComplaintReportActivity's fields to the reason list, photo list, remarks box, submit
 * button and root layout, and sends submit taps to onViewClicked. Lookups throw on a missing view
 * or a wrong type. unbind clears the fields and the submit listener, and it can be called only
 * once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

import github.ll.view.FloatOnKeyboardLayout;

/**
 * 投诉举报
 */
public class ComplaintReportActivity_ViewBinding implements Unbinder {
    private ComplaintReportActivity target;

    private View view7f080197;

    @UiThread
    public ComplaintReportActivity_ViewBinding(ComplaintReportActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintReportActivity_ViewBinding(final ComplaintReportActivity target, View source) {
        this.target = target;

        View view;
        target.lsvReason = Utils.findRequiredViewAsType(source, R.id.complaint_report_lsv_reason, "field 'lsvReason'", ListViewForScrollView.class);//原因
        target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.complaint_report_recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);//照片
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.complaint_report_edt_remarks, "field 'edtRemarks'", EditText.class);//备注
        // The submit view is fetched untyped first so the same instance can be cast into tvSubmit
        // and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.complaint_report_tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.complaint_report_tv_submit, "field 'tvSubmit'", TextView.class);//提交
        view7f080197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the exchange screen, this handler takes no argument, so the clicked view
                // is not passed on.
                target.onViewClicked();
            }
        });
        // The root layout is only bound; no listener is attached to it.
        target.complaintReportRl = Utils.findRequiredViewAsType(source, R.id.complaint_report_rl, "field 'complaintReportRl'", FloatOnKeyboardLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintReportActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields of a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lsvReason = null;
        target.recyclerPhoto = null;
        target.edtRemarks = null;
        target.tvSubmit = null;
        target.complaintReportRl = null;

        // Detaching the listener lets the activity be released together with the binding.
        view7f080197.setOnClickListener(null);
        view7f080197 = null;
    }
}
