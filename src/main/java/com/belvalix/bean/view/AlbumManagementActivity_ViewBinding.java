/*
 * Connects the album management screen's views to fields of `AlbumManagementActivity` and sends
 * two views' clicks to its `onViewClicked`. The constructor finds each required view by id inside
 * `source`, casts it and stores it on the target. The image view and the image row both get
 * debouncing click listeners. `unbind` may run only once: it nulls the target's view fields, then
 * detaches both listeners, so nothing keeps the activity alive through them.
 */
package com.belvalix.bean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvalix.bean.R;
import com.belvalix.bean.common.ListViewForScrollView;

public class AlbumManagementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, so a null here means the bindings are already gone and a second
     * `unbind` throws.
     */
    private AlbumManagementActivity target;

    /**
     * These two views are kept only so that `unbind` can remove the click listeners set on them.
     */
    private View imgPublicView;
    private View llImagePublicView;

    @UiThread
    public AlbumManagementActivity_ViewBinding(AlbumManagementActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumManagementActivity_ViewBinding(final AlbumManagementActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws if the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.album_management_img_public, "field 'imgPublic' and method 'onViewClicked'");
        target.imgPublic = Utils.castView(view, R.id.album_management_img_public, "field 'imgPublic'", ImageView.class);
        imgPublicView = view;
        // A debouncing listener drops repeat clicks that come in quick succession, so
        // `onViewClicked` does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvsPublic = Utils.findRequiredViewAsType(source, R.id.album_management_lvs_public, "field 'lvsPublic'", ListViewForScrollView.class);
        target.llPublic = Utils.findRequiredViewAsType(source, R.id.album_management_ll_public, "field 'llPublic'", LinearLayout.class);
        target.psvPublic = Utils.findRequiredViewAsType(source, R.id.album_management_psv_public, "field 'psvPublic'", PullToRefreshScrollView.class);
        target.rlPublic = Utils.findRequiredViewAsType(source, R.id.album_management_rl_public, "field 'rlPublic'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.album_management_tv_empty, "field 'tvEmpty'", TextView.class);
        // This row has no field, only a click binding, so `onViewClicked` gets both views and must
        // tell them apart by the view it is passed.
        view = Utils.findRequiredView(source, R.id.album_management_ll_image_public, "method 'onViewClicked'");
        llImagePublicView = view;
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
        AlbumManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a failure partway through still leaves this
        // binding marked as cleared.
        this.target = null;

        target.imgPublic = null;
        target.lvsPublic = null;
        target.llPublic = null;
        target.psvPublic = null;
        target.rlPublic = null;
        target.tvEmpty = null;

        // Removing the listeners breaks the reference from each view to the anonymous listener
        // that holds `target`.
        imgPublicView.setOnClickListener(null);
        imgPublicView = null;
        llImagePublicView.setOnClickListener(null);
        llImagePublicView = null;
    }
}
