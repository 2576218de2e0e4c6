/*
 * Connects HoldHandsActivity to its layout. It finds the two link text views and the image by id
 * and stores them in the activity's fields. It points the two links plus the confirm and cancel
 * views at onViewClicked, passing the tapped view so the activity can switch on its id, each
 * through a DebouncingOnClickListener. The four clickable views are kept in fields so unbind can
 * clear their listeners; unbind works once and throws IllegalStateException after that.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belvalix.bean.R;

public class HoldHandsActivity_ViewBinding implements Unbinder {
    private HoldHandsActivity target;

    private View view7f0803b6;
    private View view7f0803b7;
    private View view7f0803b5;
    private View view7f0803b4;

    @UiThread
    public HoldHandsActivity_ViewBinding(HoldHandsActivity target) {
        // The decor view is the root, so the content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoldHandsActivity_ViewBinding(final HoldHandsActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a bound field and a click source, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.hold_hands_tv_holding_instructions, "field 'tvInstructions' and method 'onViewClicked'");
        target.tvInstructions = Utils.castView(view, R.id.hold_hands_tv_holding_instructions, "field 'tvInstructions'", TextView.class);
        view7f0803b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hold_hands_tv_holding_promise, "field 'tvPromise' and method 'onViewClicked'");
        target.tvPromise = Utils.castView(view, R.id.hold_hands_tv_holding_promise, "field 'tvPromise'", TextView.class);
        view7f0803b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image is only assigned; it gets no click handler.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.hold_hands_img_photo, "field 'imgPhoto'", RoundedImageView.class);
        // Confirm and cancel have no fields in the activity; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.hold_hands_tv_confirm, "method 'onViewClicked'");
        view7f0803b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hold_hands_tv_cancel, "method 'onViewClicked'");
        view7f0803b4 = view;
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
        HoldHandsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of running
        // twice.
        this.target = null;

        target.tvInstructions = null;
        target.tvPromise = null;
        target.imgPhoto = null;

        // Removing the listeners stops these views from holding the activity through the handlers,
        // which capture target.
        view7f0803b6.setOnClickListener(null);
        view7f0803b6 = null;
        view7f0803b7.setOnClickListener(null);
        view7f0803b7 = null;
        view7f0803b5.setOnClickListener(null);
        view7f0803b5 = null;
        view7f0803b4.setOnClickListener(null);
        view7f0803b4 = null;
    }
}
