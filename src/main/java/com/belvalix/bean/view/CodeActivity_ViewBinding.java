/*
 * Connects CodeActivity's view fields to layout views by id and sends clicks on the get-code and
 * confirm views to onViewClicked through debouncing listeners; unbind later clears the fields and
 * detaches the listeners.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f080178;
    private View view7f080179;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeActivity_ViewBinding(final CodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.code_tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.code_edt_verification_code, "field 'edtVerificationCode'", EditText.class);
        // tvGetCode is looked up as a plain View because it both fills a field and gets a
        // listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.code_tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.code_tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f080178 = view;
        // Clicks pass through a debouncing listener, which filters rapid repeats before
        // onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.code_tv_warn, "field 'tvWarn'", TextView.class);
        target.imgAttest = Utils.findRequiredViewAsType(source, R.id.code_img_attest, "field 'imgAttest'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.code_tv_into, "method 'onViewClicked'");
        view7f080179 = view;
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
        CodeActivity target = this.target;
        // A second unbind throws; target is cleared first so any later call fails this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneNumber = null;
        target.edtVerificationCode = null;
        target.tvGetCode = null;
        target.tvWarn = null;
        target.imgAttest = null;

        // Removing the listeners drops their references to the activity.
        view7f080178.setOnClickListener(null);
        view7f080178 = null;
        view7f080179.setOnClickListener(null);
        view7f080179 = null;
    }
}
