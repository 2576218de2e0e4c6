/*
 * Wires ExtremelyLikeActivity's views and click handlers from a layout and undoes both on unbind.
 * The constructor fills four activity fields and hooks four clickable views. Each click goes to
 * the activity's onViewClicked with the clicked view, whose id picks the action. The clickable
 * views are kept here so unbind can remove their listeners after clearing the activity's fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ExtremelyLikeActivity_ViewBinding implements Unbinder {
    private ExtremelyLikeActivity target;

    /**
     * References to the four clickable views, held so unbind can remove their click listeners.
     */
    private View tvVideoClickView;
    private View tvOperateClickView;
    private View imgOperateClickView;
    private View llOperateClickView;

    @UiThread
    public ExtremelyLikeActivity_ViewBinding(ExtremelyLikeActivity target) {
        // Searches the activity window's decor view, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtremelyLikeActivity_ViewBinding(final ExtremelyLikeActivity target, View source) {
        this.target = target;

        target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.extremely_like_tv_frequency, "field 'tvFrequency'", TextView.class);
        View view;
        // One lookup serves both the tvVideo field and its listener, and the description names
        // both for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.extremely_like_tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.extremely_like_tv_video, "field 'tvVideo'", TextView.class);
        tvVideoClickView = view;
        // DebouncingOnClickListener forwards a click to doClick and ignores rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cImgHead = Utils.findRequiredViewAsType(source, R.id.extremely_like_cimg_head, "field 'cImgHead'", CircleImageView.class);
        target.imgAttest = Utils.findRequiredViewAsType(source, R.id.extremely_like_img_attest, "field 'imgAttest'", RoundedImageView.class);
        // The three operate views are bound only for clicks and call the same handler, which
        // treats them alike.
        view = Utils.findRequiredView(source, R.id.extremely_like_tv_operate, "method 'onViewClicked'");
        tvOperateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.extremely_like_img_operate, "method 'onViewClicked'");
        imgOperateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.extremely_like_ll_operate, "method 'onViewClicked'");
        llOperateClickView = view;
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
        ExtremelyLikeActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFrequency = null;
        target.tvVideo = null;
        target.cImgHead = null;
        target.imgAttest = null;

        // Listeners are removed from the views themselves, so after unbind the views no longer
        // call into the activity.
        tvVideoClickView.setOnClickListener(null);
        tvVideoClickView = null;
        tvOperateClickView.setOnClickListener(null);
        tvOperateClickView = null;
        imgOperateClickView.setOnClickListener(null);
        imgOperateClickView = null;
        llOperateClickView.setOnClickListener(null);
        llOperateClickView = null;
    }
}
