/*
 * Binds FinanceActivity's balance text, history list, scroll container and empty text, and
 * connects two click targets; unbind clears the same fields and removes both listeners.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class FinanceActivity_ViewBinding implements Unbinder {
    private FinanceActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View tvCashWithdrawalClickView;
    private View tvInvitationClickView;

    @UiThread
    public FinanceActivity_ViewBinding(FinanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type.
        target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.finance_tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
        // The history list is a ListViewForScrollView that sits inside the PullToRefreshScrollView
        // bound next.
        target.financePlvHistory = Utils.findRequiredViewAsType(source, R.id.finance_plv_history, "field 'financePlvHistory'", ListViewForScrollView.class);
        target.financePsvHistory = Utils.findRequiredViewAsType(source, R.id.finance_psv_history, "field 'financePsvHistory'", PullToRefreshScrollView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.finance_tv_empty, "field 'tvEmpty'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.finance_tv_cash_withdrawal, "method 'onViewClicked'");
        tvCashWithdrawalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so this goes to the activity's onViewClicked(View).
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finance_tv_invitation, "method 'onViewClicked'");
        tvInvitationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, a different handler from the cash
                // withdrawal one.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceActivity target = this.target;
        // A second unbind throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAvailableBalance = null;
        target.financePlvHistory = null;
        target.financePsvHistory = null;
        target.tvEmpty = null;

        // Removes the listeners before dropping the view references, so the views no longer call
        // back into the activity.
        tvCashWithdrawalClickView.setOnClickListener(null);
        tvCashWithdrawalClickView = null;
        tvInvitationClickView.setOnClickListener(null);
        tvInvitationClickView = null;
    }
}
