/*
 * Binds the identity screen's four image and text views and connects the student and teacher rows
 * to onViewClicked through debouncing listeners. unbind nulls the fields and detaches both
 * listeners, and it throws if it is called a second time.
 */
package com.belvalix.bean.psychology.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class IdentitySelectionActivity_ViewBinding implements Unbinder {
    private IdentitySelectionActivity target;

    private View view7f0902bb;
    private View view7f0902bc;

    @UiThread
    public IdentitySelectionActivity_ViewBinding(IdentitySelectionActivity target) {
        // Searches the whole window, starting from its decor view, for the ids below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentitySelectionActivity_ViewBinding(final IdentitySelectionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type.
        target.imgStudent = Utils.findRequiredViewAsType(source, R.id.identity_selection_img_student, "field 'imgStudent'", ImageView.class);
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.identity_selection_tv_student, "field 'tvStudent'", TextView.class);
        target.imgTeacher = Utils.findRequiredViewAsType(source, R.id.identity_selection_img_teacher, "field 'imgTeacher'", ImageView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.identity_selection_tv_teacher, "field 'tvTeacher'", TextView.class);
        // Both rows route to the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.identity_selection_ll_student, "method 'onViewClicked'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.identity_selection_ll_teacher, "method 'onViewClicked'");
        view7f0902bc = view;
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
        IdentitySelectionActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgStudent = null;
        target.tvStudent = null;
        target.imgTeacher = null;
        target.tvTeacher = null;

        // Removing the listeners releases their captured reference to the activity.
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
    }
}
