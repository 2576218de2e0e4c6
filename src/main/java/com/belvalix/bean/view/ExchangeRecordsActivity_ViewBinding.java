/*
 * Binds the ExchangeRecordsActivity list view from a layout and clears that reference again on
 * unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class ExchangeRecordsActivity_ViewBinding implements Unbinder {
    private ExchangeRecordsActivity target;

    @UiThread
    public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target, View source) {
        this.target = target;

        // Fails with an error naming plvRecords if the id is missing or the view is not a
        // PullToRefreshListView.
        target.plvRecords = Utils.findRequiredViewAsType(source, R.id.exchange_records_plv_records, "field 'plvRecords'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeRecordsActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plvRecords = null;
    }
}
