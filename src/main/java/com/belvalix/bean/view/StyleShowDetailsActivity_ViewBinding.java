/*
 * Links StyleShowDetailsActivity's thirteen view fields to views found by id in a source view.
 * Clicks on the like row, the delete button and the complaint button go to onViewClicked through
 * debouncing listeners. The constructor must run on the UI thread once the layout is set, and
 * unbind clears the fields and listeners and may run only once.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.bean.R;

public class StyleShowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the bindings as released.
     */
    private StyleShowDetailsActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View llLaudView;
    private View tvDeleteView;
    private View tvComplaintView;

    @UiThread
    public StyleShowDetailsActivity_ViewBinding(StyleShowDetailsActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleShowDetailsActivity_ViewBinding(final StyleShowDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent or the view has
        // another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_age, "field 'tvAge'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_place, "field 'tvPlace'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_point, "field 'tvPoint'", TextView.class);
        target.imgNo = Utils.findRequiredViewAsType(source, R.id.style_show_details_img_no, "field 'imgNo'", ImageView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.style_show_details_img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgLaud = Utils.findRequiredViewAsType(source, R.id.style_show_details_img_laud, "field 'imgLaud'", ImageView.class);
        target.tvLaudNum = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_laud_num, "field 'tvLaudNum'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.style_show_details_ll_laud, "field 'llLaud' and method 'onViewClicked'");
        target.llLaud = Utils.castView(view, R.id.style_show_details_ll_laud, "field 'llLaud'", LinearLayout.class);
        llLaudView = view;
        // DebouncingOnClickListener drops clicks that come right after one it has handled, so a
        // double tap sends only one like request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.style_show_details_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.style_show_details_tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.style_show_details_tv_complaint, "field 'tvComplaint' and method 'onViewClicked'");
        target.tvComplaint = Utils.castView(view, R.id.style_show_details_tv_complaint, "field 'tvComplaint'", TextView.class);
        tvComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAppLaudNum = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_applaud_num, "field 'tvAppLaudNum'", TextView.class);
        target.tvRankingNum = Utils.findRequiredViewAsType(source, R.id.style_show_details_tv_ranking_num, "field 'tvRankingNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleShowDetailsActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAge = null;
        target.tvPlace = null;
        target.tvPoint = null;
        target.imgNo = null;
        target.imgPhoto = null;
        target.imgLaud = null;
        target.tvLaudNum = null;
        target.llLaud = null;
        target.tvDelete = null;
        target.tvComplaint = null;
        target.tvAppLaudNum = null;
        target.tvRankingNum = null;

        // Removing the listeners stops clicks from reaching a target whose fields are now null.
        llLaudView.setOnClickListener(null);
        llLaudView = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;

        tvComplaintView.setOnClickListener(null);
        tvComplaintView = null;
    }
}
