/*
 * Finds the content EditText of MakeFriendsDesActivity by id and stores it in the activity's
 * field. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the view is absent or not an EditText. unbind clears the target before nulling the
 * field, so it may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class MakeFriendsDesActivity_ViewBinding implements Unbinder {
    private MakeFriendsDesActivity target;

    @UiThread
    public MakeFriendsDesActivity_ViewBinding(MakeFriendsDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeFriendsDesActivity_ViewBinding(MakeFriendsDesActivity target, View source) {
        this.target = target;

        target.edtContent = Utils.findRequiredViewAsType(source, R.id.make_friends_des_edt_content, "field 'edtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeFriendsDesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
    }
}
