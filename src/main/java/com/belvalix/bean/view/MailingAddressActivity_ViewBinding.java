/*
 * Looks up the consignee, phone and address EditTexts of MailingAddressActivity by id and assigns
 * them to its package-visible fields. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType throw, naming the field in its message. The one-argument constructor uses
 * the window's decor view as the search root, so the content view must already be set.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MailingAddressActivity_ViewBinding implements Unbinder {
    private MailingAddressActivity target;

    @UiThread
    public MailingAddressActivity_ViewBinding(MailingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailingAddressActivity_ViewBinding(MailingAddressActivity target, View source) {
        this.target = target;

        target.edtConsignee = Utils.findRequiredViewAsType(source, R.id.mailing_address_edt_consignee, "field 'edtConsignee'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mailing_address_edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.edtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.mailing_address_edt_details_address, "field 'edtDetailsAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so a second unbind throws instead of nulling the three
        // fields again.
        this.target = null;

        target.edtConsignee = null;
        target.edtPhoneNumber = null;
        target.edtDetailsAddress = null;
    }
}
