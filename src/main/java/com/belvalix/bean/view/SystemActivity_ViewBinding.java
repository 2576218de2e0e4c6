/*
 * Finds the pull-to-refresh list by id in the source view and assigns it to SystemActivity's
 * plvMessage; unbind clears it and throws if called a second time.
 */
package com.belvalix.bean.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvalix.bean.R;

public class SystemActivity_ViewBinding implements Unbinder {
    private SystemActivity target;

    @UiThread
    public SystemActivity_ViewBinding(SystemActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemActivity_ViewBinding(SystemActivity target, View source) {
        this.target = target;

        target.plvMessage = Utils.findRequiredViewAsType(source, R.id.system_plv_message, "field 'plvMessage'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plvMessage = null;
    }
}
