/*
 * Connects a WishMyFragment to its inflated layout. The constructor looks up seven required views
 * by resource id and stores them in the fragment's fields. It then finds five clickable views and
 * gives each a debouncing click listener, and every listener forwards to the fragment's
 * onViewClicked with the clicked view. Those five views are also kept in this object's own fields
 * so that unbind can detach their listeners later. unbind clears the target, nulls every fragment
 * field it set and removes each listener, and a second call throws IllegalStateException.
 */
package com.belvalix.bean.view.fragment.find;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WishMyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared, which
     * is how a repeated unbind is detected.
     */
    private WishMyFragment target;

    /**
     * These five views are the ones given click listeners, kept here only so unbind can remove
     * those listeners again.
     */
    private View view7f080d7b;
    private View view7f080d86;
    private View view7f080d87;
    private View view7f080d81;
    private View view7f080d85;

    @UiThread
    public WishMyFragment_ViewBinding(final WishMyFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class; the quoted string names the field in that error message.
        target.psvContent = Utils.findRequiredViewAsType(source, R.id.wish_my_psv_content, "field 'psvContent'", PullToRefreshScrollView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.wish_my_img_photo, "field 'imgPhoto'", RoundedImageView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.wish_my_tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.wish_my_tv_beans_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.wish_my_tv_beans_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvLeftover = Utils.findRequiredViewAsType(source, R.id.wish_my_tv_beans_leftover, "field 'tvLeftover'", TextView.class);
        target.tflLabel = Utils.findRequiredViewAsType(source, R.id.wish_my_tfl_people, "field 'tflLabel'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.wish_my_img_boost, "method 'onViewClicked'");
        view7f080d7b = view;
        // The clicked view is handed to onViewClicked, so the single fragment method tells the
        // five buttons apart by the view's id, while the debouncing listener filters rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_my_tv_more, "method 'onViewClicked'");
        view7f080d86 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_my_tv_my_wish, "method 'onViewClicked'");
        view7f080d87 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_my_tv_address, "method 'onViewClicked'");
        view7f080d81 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wish_my_tv_get, "method 'onViewClicked'");
        view7f080d85 = view;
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
        WishMyFragment target = this.target;
        // Reading the field into a local before nulling it lets the rest of the method still reach
        // the fragment while this object already records itself as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psvContent = null;
        target.imgPhoto = null;
        target.tvPeopleNum = null;
        target.tvCurrentNum = null;
        target.tvTotalNum = null;
        target.tvLeftover = null;
        target.tflLabel = null;

        // Clearing each listener removes the path from the view back to the fragment through the
        // anonymous listener that captured target.
        view7f080d7b.setOnClickListener(null);
        view7f080d7b = null;
        view7f080d86.setOnClickListener(null);
        view7f080d86 = null;
        view7f080d87.setOnClickListener(null);
        view7f080d87 = null;
        view7f080d81.setOnClickListener(null);
        view7f080d81 = null;
        view7f080d85.setOnClickListener(null);
        view7f080d85 = null;
    }
}
