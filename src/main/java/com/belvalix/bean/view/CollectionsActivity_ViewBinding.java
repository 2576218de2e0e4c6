/*
 * Connects CollectionsActivity's six field views to layout views by id and sends clicks on the
 * confirm view to onViewClicked through a debouncing listener; unbind clears the fields and the
 * listener.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class CollectionsActivity_ViewBinding implements Unbinder {
    private CollectionsActivity target;

    /**
     * Kept so unbind can detach the confirm view's listener.
     */
    private View view7f080183;

    @UiThread
    public CollectionsActivity_ViewBinding(CollectionsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionsActivity_ViewBinding(final CollectionsActivity target, View source) {
        this.target = target;

        View view;
        target.edtAliPayAccount = Utils.findRequiredViewAsType(source, R.id.collections_edt_alipay_account, "field 'edtAliPayAccount'", EditText.class);
        target.edtWeChatAccount = Utils.findRequiredViewAsType(source, R.id.collections_edt_wechat_account, "field 'edtWeChatAccount'", EditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.collections_edt_name, "field 'edtName'", EditText.class);
        target.llAliPayAccount = Utils.findRequiredViewAsType(source, R.id.collections_ll_alipay_account, "field 'llAliPayAccount'", LinearLayout.class);
        target.llWeChatAccount = Utils.findRequiredViewAsType(source, R.id.collections_ll_wechat_account, "field 'llWeChatAccount'", LinearLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.collections_ll_name, "field 'llName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collections_tv_confirm, "method 'onViewClicked'");
        view7f080183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtAliPayAccount = null;
        target.edtWeChatAccount = null;
        target.edtName = null;
        target.llAliPayAccount = null;
        target.llWeChatAccount = null;
        target.llName = null;

        // Removing the listener drops its reference to the activity.
        view7f080183.setOnClickListener(null);
        view7f080183 = null;
    }
}
