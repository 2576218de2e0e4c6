/*
 * Binds the pull-to-refresh record list of LotteryRecordActivity from its layout and clears it
 * again on unbind. The one-argument constructor searches from the window's decor view. A missing
 * view, or one of the wrong type, makes findRequiredViewAsType fail at once rather than leaving a
 * null field.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class LotteryRecordActivity_ViewBinding implements Unbinder {
    private LotteryRecordActivity target;

    @UiThread
    public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target, View source) {
        this.target = target;

        target.plvRecord = Utils.findRequiredViewAsType(source, R.id.lottery_record_plv_record, "field 'plvRecord'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRecordActivity target = this.target;
        // The target is cleared before the field is nulled, so unbind works once and any second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plvRecord = null;
    }
}
