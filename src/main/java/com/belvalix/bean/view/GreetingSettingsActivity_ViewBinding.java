/*
 * Wires GreetingSettingsActivity to its layout. It looks up the text field and the list by id,
 * assigns them to the activity's fields, and routes taps on the submit view to onViewClicked
 * through a debouncing listener. unbind reverses this and works only once; a second call throws
 * IllegalStateException.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class GreetingSettingsActivity_ViewBinding implements Unbinder {
    private GreetingSettingsActivity target;

    private View view7f080374;

    @UiThread
    public GreetingSettingsActivity_ViewBinding(GreetingSettingsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GreetingSettingsActivity_ViewBinding(final GreetingSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.greeting_settings_edt_content, "field 'edtContent'", EditText.class);
        target.rvGather = Utils.findRequiredViewAsType(source, R.id.greeting_settings_rv_gather, "field 'rvGather'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.greeting_settings_tv_submit, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener later.
        view7f080374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GreetingSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else lets a repeated unbind be detected by the check
        // above.
        this.target = null;

        target.edtContent = null;
        target.rvGather = null;

        view7f080374.setOnClickListener(null);
        view7f080374 = null;
    }
}
