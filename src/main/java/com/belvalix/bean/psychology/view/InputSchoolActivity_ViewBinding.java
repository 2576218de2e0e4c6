/*
 * View binder for the school input screen. The constructor looks up the text field and the counter
 * by id under the given root view and assigns them to the activity; unbind clears them.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class InputSchoolActivity_ViewBinding implements Unbinder {
    private InputSchoolActivity target;

    @UiThread
    public InputSchoolActivity_ViewBinding(InputSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputSchoolActivity_ViewBinding(InputSchoolActivity target, View source) {
        this.target = target;
        // Throws an exception naming the field if the view is missing or has another type.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.input_school_edt_content, "field 'edtContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.input_school_tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputSchoolActivity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edtContent = null;
        target.tvNumber = null;
    }
}
